// Stand-in for Jetpack Compose foundation under obfuscated names (f_2, the clickable elements): indication and click elements.
package androidx.compose.foundation

import androidx.compose.ui.ClickElement
import androidx.compose.ui.ModifierImpl
import androidx.compose.ui.asMod

object f_2 {
    /** LocalIndication; none is provided here. */
    @JvmField val a: a0.S0_2<uikit.SyncContext?> = a0.S0_2 { null }
    /** indication(interactionSource, indication): nothing is drawn, so it adds no element. */
    @JvmStatic fun a(interactionSource: Any?, indication: uikit.SyncContext?): ModifierImpl = null.asMod
}

/** clickable's element: clicking runs [onClick] while [enabled]. */
fun ClickableElement(interactionSource: Any?, indication: Any?, enabled: Boolean, onClickLabel: String?, role: Any?,
    onClick: () -> Unit): ModifierImpl = if (enabled) ClickElement(onClick) else null.asMod

/** combinedClickable's element: clicking runs [onClick]; no long press happens here. */
fun CombinedClickableElement(interactionSource: Any?, indication: Any?, onClick: () -> Unit, onLongClick: () -> Unit): ModifierImpl =
    ClickElement(onClick)
