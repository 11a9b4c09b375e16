// Stand-in for Jetpack Compose UI under obfuscated names (m0.*): Modifier, its companion, alignments, materialize.
package m0

import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierImpl

/** Modifier; k is then. */
interface p_2 : Modifier {
    fun k(other: Modifier?): ModifierImpl
}

/** Modifier.Companion: a is the empty modifier. */
interface m_2 : p_2 {
    companion object {
        @JvmField val a: ModifierImpl = Modifier
    }
}

/** ComposedModifierKt: d materializes, b is composed. */
object a_2 {
    @JvmStatic fun d(composer: Any?, modifier: Any?): ModifierImpl = androidx.compose.ui.materialize(composer, modifier)
    @JvmStatic fun b(modifier: Any?, factory: Any?): ModifierImpl =
        (modifier as? Modifier ?: Modifier).then(androidx.compose.ui.ComposedElement(factory)) as ModifierImpl
}

/** Alignment. */
interface d_2

/** Alignment constants. */
object b_2 {
    @JvmField val a = androidx.compose.ui.Alignment.TopStart
    @JvmField val e = androidx.compose.ui.Alignment.Center
    @JvmField val D = androidx.compose.ui.Alignment.Start
    @JvmField val E = androidx.compose.ui.Alignment.CenterHorizontally
    @JvmField val B = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val A = androidx.compose.ui.Alignment.Top
    @JvmField val y = androidx.compose.ui.Alignment.TopEnd
    @JvmField val b = androidx.compose.ui.Alignment.TopCenter
    @JvmField val d = androidx.compose.ui.Alignment.BottomCenter
    @JvmField val x = androidx.compose.ui.Alignment.BottomEnd
}
