// Stand-in for Jetpack Compose UI focus under invented names (focus.FocusRequester, focus.FocusHandle).
package focus

interface FocusRequester

interface FocusHandle {
    fun requestFocus()
}
