// Stand-in for Jetpack Compose runtime under invented names (runtime.*): composer, Empty, states, Updater, effects.
package runtime


import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.IntSnapshotState
import androidx.compose.runtime.LocalMap
import androidx.compose.runtime.ProvidedValue as Provided
import androidx.compose.runtime.RestartScope
import androidx.compose.runtime.SnapshotState
import androidx.compose.runtime.StandInComposer
import androidx.compose.runtime.collectState
import androidx.compose.runtime.launchEffect
import androidx.compose.runtime.rememberUpdated
import androidx.compose.ui.node.UiNode
import kotlinx.coroutines.flow.StateFlow

interface Composer : androidx.compose.runtime.Composer
interface ComposerHandle : androidx.compose.runtime.Composer

/** ComposerImpl under its readable name. */
interface ComposerImpl : Composer {
    fun skipping(): Boolean
    fun isSkipping(): Boolean
    fun canSkip(): Boolean
    fun end(isNode: Boolean)
    fun startReplaceableGroup(key: Int)
    fun endReplaceableGroup()
    fun startRestartGroup(key: Int): androidx.compose.runtime.Composer
    fun endRestartGroup(): RestartScope?
    fun changedInt(value: Int): Boolean
    fun changedBoolean(value: Boolean): Boolean
    fun changedFloat(value: Float): Boolean
    fun changedLong(value: Long): Boolean
    fun startReusableNode()
    fun startNode()
    fun createNode(factory: Any?)
    fun useNode()
    fun currentCompositionLocalMap(): LocalMap
    fun currentCompositionLocals(): LocalMap
    fun currentLocals(): LocalMap
    fun currentLocalMap(): LocalMap
    fun startDefaults()
    fun endDefaults()
    fun isDefaultsInvalid(): Boolean
    fun startMovableGroup(key: Int, dataKey: Any?)
    fun endMovableGroup()
}

interface SlotComposer : ComposerImpl

object ComposerKt { @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty }
object ComposerCompanion { @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty }
object ComposerConstants { @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty }
object Slots { @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty }
object SlotMarkers {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}

/**
 * The flags come back unchanged in this stub, unlike Compose, which rewrites their changed bits
 * before passing them to a restarted call.
 */
object ComposerUtils { @JvmStatic fun updateChangedFlags(flags: Int): Int = flags }

interface State<T> : androidx.compose.runtime.State<T>
interface MutableState : androidx.compose.runtime.MutableState<Any?>
interface MutableStateHolder<T> : androidx.compose.runtime.MutableState<T>
interface ObservedValue : androidx.compose.runtime.State<Any?>
interface ObservedVariable : androidx.compose.runtime.MutableState<Any?>
interface ValueHolder : androidx.compose.runtime.State<Any?>
interface ProvidedValue

/** The color scheme's composition local under its invented name. */
class ColorLocal<T>(default: ((androidx.compose.ui.platform.ComposeRoot) -> T)?) : a0.S0_2<T>(default)
interface RememberListener : androidx.compose.runtime.RememberObserver

typealias ScopeHolder = a0.x_2

object Sentinel {
    @JvmField val STRUCTURAL: Any = a0.S_2.f
    @JvmField val REFERENTIAL: Any = a0.S_2.d
}

object EqualityPolicies { @JvmField val DEFAULT: Any = a0.S_2.f }

object States { @JvmStatic fun create(value: Any?, policy: Any?): SnapshotState = SnapshotState(value, policy) }

/** Updater.set: applies a node setter to the node now being filled. */
object Updater {
    /**
     * The setter runs on every call here, while Compose's Updater.set runs it only when the node
     * is being inserted or value differs from the remembered one.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun set(setter: Any?, composer: androidx.compose.runtime.Composer, value: Any?) {
        (setter as Function2<Any?, Any?, Any?>).invoke((composer as StandInComposer).currentNode, value)
    }
}

object Updaters { @JvmStatic fun set(setter: Any?, composer: androidx.compose.runtime.Composer, value: Any?) = Updater.set(setter, composer, value) }
object NodeUpdater { @JvmStatic fun set(setter: Any?, composer: androidx.compose.runtime.Composer, value: Any?) = Updater.set(setter, composer, value) }

/** Effects and state helpers under their invented names. */
object Effects {
    @JvmStatic fun setNode(setter: Any?, composer: androidx.compose.runtime.Composer, value: Any?) = Updater.set(setter, composer, value)
    @JvmStatic fun mutableStateOf(value: Any?, policy: Any?): SnapshotState = SnapshotState(value, policy)
    @JvmStatic fun launchedEffect(block: Any?, composer: androidx.compose.runtime.Composer, key: Any?) = launchEffect(composer, listOf(key), block)
    @JvmStatic fun <T> collectAsState(flow: StateFlow<T>, composer: androidx.compose.runtime.Composer, changed: Int) =
        collectState(composer, flow, flow.value)
    @JvmStatic fun <T> collectAsStateWithInitial(flow: StateFlow<T>, owner: Any?, minState: Any?, composer: androidx.compose.runtime.Composer,
        changed: Int, defaults: Int) = collectState(composer, flow, flow.value)
    @JvmStatic fun <T> rememberUpdatedState(value: T, composer: androidx.compose.runtime.Composer) = rememberUpdated(composer, value)
    /**
     * policy is ignored in this stub, unlike Compose, where it decides whether a newly computed
     * value counts as a change.
     */
    @JvmStatic fun <T> derivedStateOf(calc: Function0<T>, policy: Any?) = androidx.compose.runtime.derivedStateOf(calc)
    @JvmStatic fun createCompositionScope(composer: androidx.compose.runtime.Composer) = a0.d_2.A(composer)
    @JvmStatic fun provideLocals(values: Array<out runtime.ProvidedValue>, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        val c = composer as StandInComposer
        @Suppress("UNCHECKED_CAST")
        c.provide(values as Array<out Provided<*>>) { androidx.compose.runtime.invokeContent(content, c) }
    }
}
