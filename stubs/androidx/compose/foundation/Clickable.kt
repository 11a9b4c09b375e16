// Stand-in for Jetpack Compose foundation under obfuscated names (a_2): background and clickable modifiers.
package androidx.compose.foundation

import androidx.compose.ui.ClickElement
import androidx.compose.ui.ModifierImpl
import androidx.compose.ui.asMod
import androidx.compose.ui.chain

object a_2 {
    /** background(color, shape). */
    @JvmStatic fun b(modifier: Any?, color: Long, shape: Any?): ModifierImpl = modifier.asMod
    /** background(brush). */
    @JvmStatic fun a(modifier: Any?, brush: Any?): ModifierImpl = modifier.asMod
    /** clickable(enabled, onClickLabel, onClick); mask bit 1 means enabled takes its default (true). */
    @JvmStatic fun e(modifier: Any?, enabled: Boolean, onClickLabel: String?, onClick: Any?, mask: Int): ModifierImpl =
        if ((mask and 1) != 0 || enabled) modifier.chain(ClickElement(onClick)) else modifier.asMod
    /** clickable(interactionSource, indication, enabled, onClickLabel, onClick). */
    @JvmStatic fun d(modifier: Any?, interactionSource: Any?, indication: Any?, enabled: Boolean, onClickLabel: String?, onClick: Any?,
        mask: Int): ModifierImpl = if ((mask and 4) != 0 || enabled) modifier.chain(ClickElement(onClick)) else modifier.asMod
}
