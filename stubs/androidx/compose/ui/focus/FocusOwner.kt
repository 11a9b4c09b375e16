// Stand-in for Jetpack Compose UI focus under obfuscated names (b_2): the focus owner, which clears focus (there is no focus to move here).
package androidx.compose.ui.focus

/** FocusOwnerImpl. */
class b_2 : r0.i_2 {
    /** clearFocus(focusDirection, force, refreshFocusEvents): nothing holds focus, so it is clear. */
    fun a(focusDirection: Int, force: Boolean, refreshFocusEvents: Boolean): Boolean = true
}
