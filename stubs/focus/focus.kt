// Stand-in for Jetpack Compose UI focus under an invented name (focus.FocusRequester).
package focus

interface FocusRequester
