// Stand-in for Jetpack Compose UI focus under obfuscated names (r0.*): FocusRequester.
package r0

/** FocusRequester. */
interface q_2
