// Stand-in for Jetpack Compose foundation layout under obfuscated names: size (c_2) and padding (a_2) modifiers, fill elements.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.ModifierImpl
import androidx.compose.ui.asMod

/** fillMaxWidth / fillMaxHeight / fillMaxSize as elements. */
class FillElement(val direction: String) : ModifierImpl()
class VerticalAlignElement : ModifierImpl()
class WithAlignmentLineElement(val line: Any?) : ModifierImpl()

/** SizeKt: b fillMaxWidth, c size, k height, o width, q wrapContent, l size(w, h); fields b and c are fill elements. Nothing is measured. */
object c_2 {
    @JvmField val b = FillElement("width")
    @JvmField val c = FillElement("size")
    @JvmStatic fun b(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun c(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun d(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun k(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun l(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun o(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun q(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun r(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun s(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
}

/** PaddingKt: k/l/m/n/o pad a modifier, c and a make PaddingValues, g is the intrinsic-size modifier. */
object a_2 {
    @JvmStatic fun k(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun l(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun m(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun n(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun o(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun i(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun j(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun d(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun g(intrinsicSize: Any?): ModifierImpl = androidx.compose.ui.Modifier
    @JvmStatic fun c(start: Float, top: Float, end: Float, bottom: Float, mask: Int) = layout.PaddingValuesImpl(start, top, end, bottom)
    @JvmStatic fun a(mask: Int, all: Float) = layout.PaddingValuesImpl(all, all, all, all)
}
