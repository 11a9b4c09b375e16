// Stand-in for Jetpack Compose runtime under its obfuscated names (a0.*): composer, states, effects, Empty.
package a0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.IntSnapshotState
import androidx.compose.runtime.LocalMap
import androidx.compose.runtime.Policies
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SnapshotState
import androidx.compose.runtime.StandInComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectState
import androidx.compose.runtime.disposableEffect
import androidx.compose.runtime.launchEffect
import androidx.compose.runtime.rememberUpdated
import androidx.compose.ui.platform.UiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Composer. */
interface m_2 : Composer {
    fun L()
    fun <T> k(key: CompositionLocal<T>): T
}

/** ComposerImpl. */
interface q_2 : m_2 {
    fun T(key: Int): q_2
    fun s(): n0_2?
    fun R(key: Int)
    fun S(key: Int)
    fun P(key: Int, dataKey: Any?)
    fun q(isNode: Boolean)
    fun H(): Any?
    fun b0(value: Any?)
    fun f(value: Any?): Boolean
    fun h(value: Any?): Boolean
    fun d(value: Int): Boolean
    fun g(value: Boolean): Boolean
    fun c(value: Float): Boolean
    fun e(value: Long): Boolean
    fun y(): Boolean
    fun N()
    fun x(): Boolean
    fun r()
    val O: Boolean
    val P: Int
    fun m(): i0_2
    fun V()
    fun l(factory: Any?)
    fun e0()
}

/** The class of Composer.Empty, which also holds the equality policies. */
open class S_2 {
    override fun toString() = "Empty"

    companion object {
        @JvmField val f: Any = Policies.structural
        @JvmField val d: Any = Policies.referential
        @JvmField val c: Any = Policies.never
    }
}

/** Composer.Companion. */
object l {
    @JvmField val a: S_2 = Composer.Empty
}

/** Restart scope: d is the restart lambda (kept only). */
open class n0_2 {
    @JvmField var d: Any? = null
    @JvmField val c: Any? = null
    fun b(): Boolean = false
}

/** Holds the coroutine scope of rememberCoroutineScope and cancels it when forgotten. */
class x_2(@JvmField val a: CoroutineScope) : RememberObserver {
    val scope: CoroutineScope get() = a
    override fun onForgotten() = a.cancel()
}

interface i0_2
interface Y_2<T> : androidx.compose.runtime.MutableState<T>
interface j0_2<T> : androidx.compose.runtime.MutableState<T>
interface R0_2 : State<Any?>
interface f0_2 : State<Any?>
interface c0_2 {
    fun i(): Int
}
open class S0_2<T>(default: ((androidx.compose.ui.platform.ComposeRoot) -> T)? = null) :
    androidx.compose.runtime.ProvidableCompositionLocal<T>(default)

/** Runtime helpers: Updater.set, state factories and effects. */
object d_2 {
    @JvmStatic fun T(setter: Any?, composer: Composer, value: Any?) = runtime.Updater.set(setter, composer, value)
    @JvmStatic fun M(value: Any?, policy: Any?): SnapshotState = SnapshotState(value, policy)
    @JvmStatic fun L(value: Int): IntSnapshotState = IntSnapshotState(value)
    /**
     * The policy argument is dropped, unlike Compose's derivedStateOf with a policy, which uses it
     * to decide whether a new result counts as a change.
     */
    @JvmStatic fun <T> F(calc: Function0<T>, policy: Any?): State<T> = androidx.compose.runtime.derivedStateOf(calc)
    @JvmStatic fun <T> P(value: T, composer: Composer): State<T> = rememberUpdated(composer, value)
    @JvmStatic fun <T> w(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> = collectState(composer, flow, flow.value)
    /**
     * The owner and minState arguments are ignored, so the flow is collected whatever the
     * lifecycle state, unlike collectAsStateWithLifecycle, which collects only while the lifecycle
     * is at least at that state.
     */
    @JvmStatic fun <T> v(flow: StateFlow<T>, owner: Any?, minState: Any?, composer: Composer, changed: Int, defaults: Int): State<T> =
        collectState(composer, flow, flow.value)
    @JvmStatic fun f(block: Any?, composer: Composer, key: Any?) = launchEffect(composer, listOf(key), block)
    @JvmStatic fun g(key1: Any?, key2: Any?, block: Any?, composer: Composer) = launchEffect(composer, listOf(key1, key2), block)
    @JvmStatic fun c(key: Any?, effect: Any?, composer: Composer) = disposableEffect(composer, listOf(key), effect)
    @JvmStatic fun d(key1: Any?, key2: Any?, effect: Any?, composer: Composer) = disposableEffect(composer, listOf(key1, key2), effect)
    @JvmStatic fun h(effect: Function0<*>, composer: Composer) { effect() }
    @JvmStatic fun A(composer: Composer): CoroutineScope = CoroutineScope(UiDispatcher + SupervisorJob())
    @JvmStatic fun X(flags: Int): Int = flags
}
