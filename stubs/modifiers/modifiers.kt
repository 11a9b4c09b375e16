// Stand-in for Jetpack Compose UI under invented names (modifiers.*): Modifier, the empty modifier, materialize.
package modifiers

import androidx.compose.ui.ModifierImpl

interface Modifier : androidx.compose.ui.Modifier

typealias EmptyModifier = androidx.compose.ui.Modifier.Companion

object ComposedModifiers { @JvmStatic fun materialize(composer: Any?, modifier: Any?): ModifierImpl = androidx.compose.ui.materialize(composer, modifier) }
