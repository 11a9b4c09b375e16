// Stand-in for Jetpack Compose UI under invented names (ui.*): Modifier, its companion, materialize.
package ui

import androidx.compose.ui.ModifierImpl

interface Modifier : androidx.compose.ui.Modifier

interface ModifierCompanion : Modifier {
    companion object {
        @JvmField val INSTANCE: ModifierImpl = androidx.compose.ui.Modifier
    }
}

interface BlankModifier : Modifier {
    companion object {
        @JvmField val instance: ModifierImpl = androidx.compose.ui.Modifier
    }
}

typealias ModifierRoot = androidx.compose.ui.Modifier.Companion

object ComposedModifiers { @JvmStatic fun materialize(composer: Any?, modifier: Any?): ModifierImpl = androidx.compose.ui.materialize(composer, modifier) }
object ModifierMaterializer { @JvmStatic fun materialize(composer: Any?, modifier: Any?): ModifierImpl = androidx.compose.ui.materialize(composer, modifier) }
