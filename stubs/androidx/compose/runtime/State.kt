// Stand-in for Jetpack Compose runtime: states, effects, composition locals and remember for source-form code.
package androidx.compose.runtime

import androidx.compose.ui.platform.ComposeRoot
import androidx.compose.ui.platform.UiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY)
annotation class Composable
annotation class Stable
annotation class Immutable
annotation class ReadOnlyComposable
annotation class NonRestartableComposable

interface SnapshotMutationPolicy<in T> {
    fun equivalent(a: T, b: T): Boolean
}

private class Policy<T>(val eq: (Any?, Any?) -> Boolean) : SnapshotMutationPolicy<T> {
    override fun equivalent(a: T, b: T) = eq(a, b)
}

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = a0.S_2.f as SnapshotMutationPolicy<T>
@Suppress("UNCHECKED_CAST")
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = a0.S_2.d as SnapshotMutationPolicy<T>
@Suppress("UNCHECKED_CAST")
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = a0.S_2.c as SnapshotMutationPolicy<T>

internal object Policies {
    val structural: SnapshotMutationPolicy<Any?> = Policy { a, b -> a == b }
    val referential: SnapshotMutationPolicy<Any?> = Policy { a, b -> a === b }
    val never: SnapshotMutationPolicy<Any?> = Policy { _, _ -> false }
}

interface MutableIntState {
    var intValue: Int
}

/** The one state class behind every state name: a write that changes the value schedules recomposition. */
open class SnapshotState(initial: Any?, policy: Any? = null) : MutableState<Any?>, a0.Y_2<Any?>, a0.j0_2<Any?>, a0.R0_2,
    a0.f0_2, runtime.State<Any?>, runtime.MutableState, runtime.ObservedValue, runtime.ObservedVariable, runtime.ValueHolder,
    runtime.MutableStateHolder<Any?>, app.runtime.ValueState {
    @Suppress("UNCHECKED_CAST")
    private val policy = (policy ?: Policies.structural) as SnapshotMutationPolicy<Any?>

    @Volatile
    private var v: Any? = initial

    override fun getValue(): Any? = v
    /**
     * Unlike Compose, where a write invalidates only the scopes that read this state, any write
     * the policy counts as a change calls Recomposer.invalidate, which recomposes every live root.
     */
    override fun setValue(value: Any?) {
        if (!policy.equivalent(v, value)) {
            v = value
            Recomposer.invalidate()
        }
    }

    /** Sets the value without scheduling recomposition (for values the composition itself keeps current). */
    internal fun setQuietly(value: Any?) { v = value }

    override fun toString() = "MutableState(value=$v)"
}

/** The int state (mutableIntStateOf). */
class IntSnapshotState(initial: Int) : SnapshotState(initial), MutableIntState, a0.c0_2 {
    override var intValue: Int
        get() = (getValue() as Number).toInt()
        set(x) = setValue(x)
    override fun i(): Int = intValue
}

private class DerivedState(val calc: () -> Any?) : SnapshotState(null) {
    /**
     * Unlike Compose's derivedStateOf, which caches its result and recomputes only when a state it
     * read changes, this calls calc again on every read.
     */
    override fun getValue(): Any? = calc()
}

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotState(value, policy) as MutableState<T>

fun mutableIntStateOf(value: Int): MutableIntState = IntSnapshotState(value)
fun <T> derivedStateOf(calculation: () -> T): State<T> = DerivedState(calculation) as State<T>

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = getValue()
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) = setValue(value)

/** Schedules a full recomposition of every live root when any state changes. */
object Recomposer {
    /** Signals each state write to snapshotFlow. */
    internal val writes = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    @JvmStatic
    fun invalidate() {
        writes.tryEmit(Unit)
        androidx.compose.ui.platform.ComposeRoot.invalidateAll()
    }
}

/** The block's value at once, then again after each state write that changes it. */
fun <T> snapshotFlow(block: () -> T): Flow<T> =
    Recomposer.writes.onSubscription { emit(Unit) }.map { block() }.distinctUntilChanged()

// ---- remember and effects (source form and the compiled helpers share these) ----

/** Source-form remember: the lambda's class marks the call site, so it opens a group keyed by it. */
fun <T> remember(calculation: () -> T): T = currentComposer.cache(calculation.javaClass.name.hashCode(), calc = calculation)
fun <T> remember(key1: Any?, calculation: () -> T): T =
    currentComposer.cache(calculation.javaClass.name.hashCode(), key1, calc = calculation)
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    currentComposer.cache(calculation.javaClass.name.hashCode(), key1, key2, calc = calculation)
fun <T> remember(vararg keys: Any?, calculation: () -> T): T =
    currentComposer.cache(calculation.javaClass.name.hashCode(), *keys, calc = calculation)

/** Keeps a job for as long as its slot holds it; new keys cancel and relaunch. */
internal class EffectHolder(val keys: List<Any?>) : RememberObserver {
    var job: Job? = null
    var onDispose: (() -> Unit)? = null
    override fun onForgotten() {
        job?.cancel(); job = null
        onDispose?.invoke(); onDispose = null
    }
}

private fun effectHolder(c: Composer, keys: List<Any?>): Pair<EffectHolder, Boolean> {
    val comp = c as StandInComposer
    val old = comp.nextSlot()
    if (old is EffectHolder && old.keys == keys) return old to false
    val h = EffectHolder(keys)
    comp.updateSlot(h)
    return h to true
}

/** LaunchedEffect: runs [block] (a suspend lambda, also as a compiled Function2) whenever the keys change. */
@Suppress("UNCHECKED_CAST")
fun launchEffect(c: Composer, keys: List<Any?>, block: Any?) {
    val comp = c as StandInComposer
    comp.startGroup(-1001)
    val (h, fresh) = effectHolder(comp, keys)
    // Unlike Compose, which starts a LaunchedEffect only after the composition is applied and in
    // the composition's coroutine context, this launches the job at once, mid-composition, on
    // UiDispatcher with its own SupervisorJob.
    if (fresh) {
        val body = block as suspend CoroutineScope.() -> Unit
        h.job = CoroutineScope(UiDispatcher + SupervisorJob()).launch { body() }
    }
    comp.endGroup()
}

/** DisposableEffect: [effect] gets a scope and returns what runs when the keys change or the effect leaves. */
@Suppress("UNCHECKED_CAST")
fun disposableEffect(c: Composer, keys: List<Any?>, effect: Any?) {
    val comp = c as StandInComposer
    comp.startGroup(-1002)
    val (h, fresh) = effectHolder(comp, keys)
    // Unlike Compose, which runs a DisposableEffect only after the composition is applied, this
    // runs the effect during composition as soon as the keys differ.
    if (fresh) {
        val r = (effect as (DisposableEffectScope) -> Any?).invoke(DisposableEffectScope)
        h.onDispose = { (r as? DisposableEffectResult)?.dispose() }
    }
    comp.endGroup()
}

object DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult { override fun dispose() = onDisposeEffect() }
}

interface DisposableEffectResult {
    fun dispose()
}

/** collectAsState: a remembered state seeded with [initial], fed by a job that collects [flow]. */
@Suppress("UNCHECKED_CAST")
fun <T> collectState(c: Composer, flow: Flow<T>, initial: T, context: CoroutineContext = EmptyCoroutineContext): State<T> {
    val comp = c as StandInComposer
    comp.startGroup(-1003)
    val state = comp.cache(-1004, flow) { SnapshotState(initial) }
    val collect: suspend CoroutineScope.() -> Unit = { flow.collect { state.setValue(it) } }
    launchEffect(comp, listOf(flow, context), collect)
    comp.endGroup()
    return state as State<T>
}

fun rememberScope(c: Composer): CoroutineScope {
    val comp = c as StandInComposer
    return comp.cache(-1005) { ScopeCanceller(CoroutineScope(UiDispatcher + SupervisorJob())) }.scope
}

internal class ScopeCanceller(val scope: CoroutineScope) : RememberObserver {
    override fun onForgotten() = scope.cancel()
}

@Suppress("UNCHECKED_CAST")
fun <T> rememberUpdated(c: Composer, value: T): State<T> {
    val s = (c as StandInComposer).cache(-1006) { SnapshotState(value) }
    s.setQuietly(value)
    return s as State<T>
}

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = launchEffect(currentComposer, listOf(key1), block)
@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchEffect(currentComposer, listOf(key1, key2), block)
@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) = launchEffect(currentComposer, keys.toList(), block)
@Composable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    disposableEffect(currentComposer, listOf(key1), effect)
/**
 * Unlike Compose, which runs a SideEffect after each composition is applied, this runs the effect
 * immediately, in the middle of composition.
 */
@Composable
fun SideEffect(effect: () -> Unit) = effect()
@Composable
fun rememberCoroutineScope(): CoroutineScope = rememberScope(currentComposer)
@Composable
fun <T> rememberUpdatedState(newValue: T): State<T> = rememberUpdated(currentComposer, newValue)
@Composable
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectState(currentComposer, this, value, context)
@Composable
fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> =
    collectState(currentComposer, this, initial, context)

@Composable
fun <T> key(vararg keys: Any?, block: () -> T): T {
    val c = currentComposer
    c.startGroup(block.javaClass.name.hashCode(), keys.toList())
    try { return block() } finally { c.endGroup() }
}

fun updateChangedFlags(flags: Int): Int = flags

// ---- composition locals ----

open class CompositionLocal<T> internal constructor(private val defaultFactory: ((ComposeRoot) -> T)?) {
    @Suppress("UNCHECKED_CAST")
    internal fun defaultValue(root: ComposeRoot): T = defaultFactory?.invoke(root) ?: null as T
    val current: T
        @Composable get() = currentComposer.consume(this)
}

/** A local that can be provided; the stand-in keeps one object per local concept. */
open class ProvidableCompositionLocal<T>(defaultFactory: ((ComposeRoot) -> T)? = null) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
}

class ProvidedValue<T>(val local: CompositionLocal<T>, val value: T) : runtime.ProvidedValue

/**
 * Both factories build the same kind of local here, whereas in Compose a change to a static local
 * recomposes all of the provided content and a change to a dynamic one recomposes only its
 * readers.
 */
fun <T> compositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = a0.S0_2 { defaultFactory() }
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = a0.S0_2 { defaultFactory() }

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) =
    currentComposer.provide(values, content)

/** Calls a compiled content lambda (composer, changed) or a source-form one () with the current composer. */
@Suppress("UNCHECKED_CAST")
fun invokeContent(content: Any?, c: Composer, vararg args: Any?) {
    when (content) {
        null -> {}
        is androidx.compose.runtime.internal.ComposableLambdaImpl -> content.call(c, *args)
        is Function0<*> -> content()
        else -> when (args.size) {
            0 -> (content as Function2<Any?, Any?, Any?>)(c, 0)
            1 -> if (content is Function1<*, *>) (content as Function1<Any?, Any?>)(args[0])
                 else (content as Function3<Any?, Any?, Any?, Any?>)(args[0], c, 0)
            2 -> if (content is Function2<*, *, *>) (content as Function2<Any?, Any?, Any?>)(args[0], args[1])
                 else (content as Function4<Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], c, 0)
            else -> error("content with ${args.size} arguments")
        }
    }
}
