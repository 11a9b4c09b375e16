/*
 * One FlowCollector class serves many different flow steps. Each constructor fixes an integer mode
 * and fills three untyped slots (target, first, second), and emit casts those slots back according
 * to that mode. Modes cover distinct-by-key filtering, drop-while, a first-value abort, restarting
 * a launched job for each value, emitting in another context, and app steps such as resolving
 * entries, saving notes and grouping sessions by date. Mutable per-collection state sits in the
 * Ref holders passed in. Slot contents must match the mode, or the casts throw ClassCastException.
 */
package notes.sync

import a0.b0_2
import a0.j0_2
import androidx.compose.runtime.MutableState
import app.db.runWithResult
import app.flow.JobReplacedException
import app.history.HistoryOptions
import app.history.SessionGroupMapper
import app.model.Entry
import app.model.Session
import app.notes.NoteStore
import app.notes.db.NoteEntity
import app.notes.db.SaveNoteTransaction
import app.notes.model.LocalNote
import app.notes.toLocalNote
import app.processing.RecordProcessor
import app.query.Query
import app.records.Record
import app.records.RecordType
import app.resolve.EntryResolver
import app.sorting.ListComparator
import app.sync.SyncContext
import app.syncflow.SyncAction
import app.syncflow.SyncResultCollector
import app.ui.ActionTarget
import cc.p_2
import e.a_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAbort
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import y.A0_2

/**
 * A [FlowCollector] shared by several flows; [mode] picks the behaviour and
 * [target], [first] and [second] hold what that behaviour needs.
 */
class SwitchingFlowCollector : FlowCollector<Any?> {
    @JvmField val mode: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val target: Any?

    constructor(upstream: DistinctFlowImpl<*>, previousKey: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) {
        mode = 5
        first = upstream
        second = previousKey
        target = downstream
    }

    /**
     * Serves the modes without a dedicated constructor: 0, 1, 3, 4, 9, 10, 11, and any other
     * value, which falls through to filterAndProcess. The caller must put into each slot exactly
     * what that mode casts.
     */
    constructor(target: Any?, first: Any?, second: Any?, mode: Int) {
        this.mode = mode
        this.target = target
        this.first = first
        this.second = second
    }

    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        mode = 6
        first = matched
        target = downstream
        second = predicate
    }

    constructor(consumed: Ref.IntRef, downstream: FlowCollector<Any?>, ownershipMarker: Any?) {
        mode = 7
        first = consumed
        target = downstream
        second = ownershipMarker
    }

    constructor(previousJob: Ref.ObjectRef<Job?>, scope: CoroutineScope, block: suspend (Any?) -> Unit) {
        mode = 2
        target = previousJob
        first = scope
        second = block
    }

    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
        mode = 8
        target = emitContext
        // Computed once here, so every mode-8 emit reuses the same thread context elements instead
        // of recomputing them.
        first = threadContextElements(emitContext)
        // Wraps the downstream emit as a plain suspend function that withContextUndispatched can
        // call.
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        second = emitRef
    }

    suspend fun refreshAndCollect(query: Query) {
        val context = target as SyncContext
        context.updater.update(query)
        // The first slot holds the string key passed to observe.
        val items = context.source.observe(first as String, null, true)
        val callback = second as Function2<*, *, *>
        // The same callback is given to both the SyncAction and the result collector.
        p_2(items, SyncAction(callback, null, 5)).collect(SyncResultCollector(context, callback, 4))
    }

    suspend fun filterAndProcess(records: List<*>) {
        // Type is matched by identity and key by equality; an empty or unmatched list still
        // reaches the processor as an empty list.
        val ofType = records.filter { (it as Record).type === first as RecordType }
        val matching = ofType.filter { (it as Record).key == second as String }
        val processor = target as RecordProcessor
        val processed = processor.process(matching)
        processor.output.submit(processed)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0: each entry is paired with what the resolver returns for the fixed query
                // in the second slot, and the pair is emitted.
                val entry = value as Entry
                val downstream = target as FlowCollector<Any?>
                val resolved = (first as EntryResolver).resolve(entry, second as Query)
                downstream.emit(Pair(entry, resolved))
            }
            1 -> refreshAndCollect(value as Query)
            2 -> {
                // Cancels the job started for the previous value before starting a new one.
                val jobRef = target as Ref.ObjectRef<Job?>
                val previous = jobRef.element
                if (previous != null) {
                    previous.cancel(JobReplacedException())
                    // join waits until the old block has finished cancelling, so two blocks never
                    // run at the same time.
                    previous.join()
                }
                val scope = first as CoroutineScope
                val block = second as suspend (Any?) -> Unit
                // UNDISPATCHED runs the block in the current thread up to its first suspension, so
                // it has started before emit returns.
                jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    block(value)
                }
            }
            3 -> {
                // Mode 3: true invokes the callback held in the first state and false the one in
                // the second, each with the target as argument.
                val flag = value as Boolean
                val host = target as ActionTarget
                if (flag) {
                    (first as MutableState<(ActionTarget) -> Unit>).value(host)
                } else {
                    (second as MutableState<(ActionTarget) -> Unit>).value(host)
                }
            }
            4 -> {
                val dao = (first as NoteStore).dao
                val note = second as LocalNote
                val id = note.id
                val content = note.content
                // The save time is taken at emit, in UTC.
                val time = Clock.System.now().toLocalDateTime(TimeZone.UTC)
                val flag = note.flag
                val transaction = SaveNoteTransaction(dao, content, flag, time, id)
                // The transaction runs against the dao's database; the result must be a NoteEntity
                // before it is mapped to a LocalNote and emitted.
                val saved = toLocalNote(runWithResult(dao.database, transaction) as NoteEntity)
                (target as FlowCollector<Any?>).emit(saved)
            }
            5 -> {
                // Emits only values that differ from the previous one.
                val previousKey = second as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                val upstream = first as DistinctFlowImpl<Any?>
                // The stored value is the key, not the element. For example, with a length
                // selector, "ab" then "cd" gives equal keys 2 and 2, so "cd" is dropped.
                val key = upstream.keySelector(value)
                // NULL marks that nothing has been seen yet, so the first value always passes.
                // Later keys are compared with the upstream's equivalence.
                if (previous === NULL || !upstream.areEquivalent(previous, key)) {
                    previousKey.element = key
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            6 -> {
                // Drops values while the predicate holds, then passes everything on.
                val matched = first as Ref.BooleanRef
                val downstream = target as FlowCollector<Any?>
                // Once matched is set, the predicate is never called again. For example, with x <
                // 3 and input 1, 2, 5, 1, the output is 5, 1.
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(second as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            7 -> {
                // Passes on the first value, then aborts the upstream.
                val counter = first as Ref.IntRef
                val consumed = ++counter.element
                val downstream = target as FlowCollector<Any?>
                if (consumed < 1) {
                    downstream.emit(value)
                } else {
                    downstream.emitAbort(value, second as Any)
                }
            }
            // Mode 8: runs the wrapped downstream emit inside the stored context, using the
            // precomputed elements and no dispatch.
            8 -> withContextUndispatched(target as CoroutineContext, value, first as Any, second as suspend (Any?) -> Unit)
            9 -> {
                // A false value yields false without reading or calling the condition.
                val enabled = if (value as Boolean) {
                    val condition = (second as MutableState<(Any?, Any?) -> Boolean>).value
                    val holder = first as A0_2
                    condition(holder.a.K0(), holder.d.value)
                } else {
                    false
                }
                (target as j0_2).value = enabled
            }
            10 -> {
                val exerciseId = first as String
                // A session is kept only if one of its entries refers to exerciseId. It must also
                // have at least one set across all of its entries, not only in the matching
                // entries.
                val matching = (value as List<Session>).filter { session ->
                    session.entries.any { it.item.id == exerciseId }
                }
                val withSets = matching.filter { session ->
                    session.entries.flatMap { it.sets }.isNotEmpty()
                }
                val result = ArrayList<Any?>()
                // groupBy keeps dates in the order they are first seen; the final sortedWith
                // decides the emitted order.
                val byDate = withSets.groupBy { it.date }
                byDate.forEach(SessionGroupMapper(exerciseId, result, second as HistoryOptions, 1)::invoke)
                (target as FlowCollector<Any?>).emit(result.sortedWith(ListComparator(26)))
            }
            11 -> {
                val event = value as a_2
                // Acts only when the list holds more than one item; otherwise the event is
                // ignored.
                if ((target as MutableState<List<*>>).value.size > 1) {
                    (first as MutableState<Boolean>).value = true
                    (second as b0_2).j(event.c)
                }
            }
            else -> filterAndProcess(value as List<*>)
        }
    }
}
