// Stand-in for Jetpack Compose UI under invented names (combinators.*): Modifier, the empty modifier, composed.
package combinators

import androidx.compose.ui.ModifierImpl

interface Modifier : androidx.compose.ui.Modifier

typealias EmptyModifier = androidx.compose.ui.Modifier.Companion

fun androidx.compose.ui.Modifier.composed(inspectorInfo: Any? = null, factory: Any?): ModifierImpl = m0.a_2.b(this, factory)

/** A modifier under another invented name (the settings cells take one, passed as null). */
interface IntermediateFormat : Modifier
