// Stand-in for Jetpack Compose UI under obfuscated names (L0.*): ComposeUiNode's factory and setters.
package L0

import androidx.compose.ui.node.NodeSetters

/** Node factory. */
interface i_2 : Function0<Any?>
/** Node setter. */
interface h_2 : Function2<Any?, Any?, Any?>

/** ComposeUiNode.Companion: b Constructor, g SetMeasurePolicy, f SetResolvedCompositionLocals, j SetCompositeKeyHash, d SetModifier. */
object j_2 {
    @JvmField val b: i_2 = NodeSetters.Constructor
    @JvmField val g: h_2 = NodeSetters.SetMeasurePolicy
    @JvmField val f: h_2 = NodeSetters.SetCompositionLocalMap
    @JvmField val j: h_2 = NodeSetters.SetCompositeKeyHash
    @JvmField val d: h_2 = NodeSetters.SetModifier
}
