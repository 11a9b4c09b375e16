// Stand-in for Jetpack Compose foundation layout under obfuscated names (E.*): measure policies, arrangements, scopes, Spacer.
package E

import androidx.compose.runtime.Composer
import androidx.compose.ui.asMod
import androidx.compose.ui.layout.LayoutPolicy

/** RowMeasurePolicy. */
interface w0_2
/** ColumnMeasurePolicy. */
interface v_2

/**
 * Arrangement and alignment are ignored, so every row gets the same fixed policy, whereas
 * Compose's row policy places children by them.
 */
object u0_2 { @JvmStatic fun b(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): LayoutPolicy = LayoutPolicy.Row }
object u_2 { @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): LayoutPolicy = LayoutPolicy.Column }
object q_2 {
    @JvmStatic fun e(alignment: Any?, propagateMinConstraints: Boolean): LayoutPolicy = LayoutPolicy.Box
    @JvmStatic fun a(modifier: Any?, composer: Composer, changed: Int) = androidx.compose.foundation.layout.box(composer, modifier, null)
}

/** Arrangement.Horizontal and Arrangement.Vertical. */
interface g_2
interface i_2

/** RowScopeInstance. */
interface y0_2 {
    fun a(modifier: Any?, alignment: Any?): androidx.compose.ui.ModifierImpl
    fun weight(modifier: Any?, weight: Float): androidx.compose.ui.ModifierImpl

    companion object {
        @JvmField val a: y0_2 = androidx.compose.foundation.layout.LayoutScope
    }
}

/** Arrangement constants: a Start, c Top, d Center; g spacedBy. */
object k_2 {
    @JvmField val a = androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val c = androidx.compose.foundation.layout.Arrangement.Top
    @JvmField val d = androidx.compose.foundation.layout.Arrangement.Center
    /**
     * The space argument is ignored, unlike Compose's Arrangement.spacedBy, which puts that gap
     * between children.
     */
    @JvmStatic fun g(space: Float) = androidx.compose.foundation.layout.Arrange("spacedBy")
}

/** Spacer, and window-insets padding. */
object d_2 {
    /**
     * Nothing is emitted, unlike Compose's Spacer, which places an empty layout sized by its
     * modifier.
     */
    @JvmStatic fun a(composer: Composer, modifier: Any?) {}
    @JvmStatic fun l(modifier: Any?) = androidx.compose.ui.Modifier.run { modifier.asMod }
    @JvmStatic fun j(modifier: Any?) = androidx.compose.ui.Modifier.run { modifier.asMod }
}
