// Stand-in for Jetpack Compose UI under invented names (combinators.*): Modifier, the empty modifier, composed.
package combinators

import androidx.compose.ui.ModifierImpl

interface Modifier : androidx.compose.ui.Modifier

typealias EmptyModifier = androidx.compose.ui.Modifier.Companion

fun androidx.compose.ui.Modifier.composed(inspectorInfo: Any? = null, factory: Any?): ModifierImpl = m0.a_2.b(this, factory)

/** A modifier under another invented name (the settings cells take one, passed as null). */
interface IntermediateFormat : Modifier

/** A modifier element under another invented name (Modifier.Element). */
typealias EmptyFlowValue = androidx.compose.ui.Modifier.Element

/** The composed { } element under another invented name. */
typealias EmptyValue = androidx.compose.ui.ComposedElement

/** A running session and its value (SessionMutex's session): the job that a newer session cancels. */
class SaveAndSelectContinuation<T>(val job: kotlinx.coroutines.Job, val value: T)
