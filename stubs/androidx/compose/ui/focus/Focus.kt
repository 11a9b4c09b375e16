// Stand-in for Jetpack Compose UI focus: requesters and focus callbacks (there is no focus to move here).
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierImpl
import androidx.compose.ui.asMod

open class FocusRequester : r0.q_2, focus.FocusRequester, focus.FocusHandle {
    override fun requestFocus() {}
    fun freeFocus(): Boolean = true
    fun captureFocus(): Boolean = true
}

interface FocusState {
    val hasFocus: Boolean
    val isFocused: Boolean
}

fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = this
fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier = this

/** a_2: a focusRequester, b onFocusChanged. */
object a_2 {
    @JvmStatic fun a(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun b(modifier: Any?, callback: Any?): ModifierImpl = modifier.asMod
}
