// Stand-in for Jetpack Compose UI focus under obfuscated names (r0.i_2): FocusManager.
package r0

/** FocusManager. */
interface i_2
