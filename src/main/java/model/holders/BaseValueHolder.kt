/*
 * Keeps one untyped payload whose meaning is set by the constructor that filled it, and groups
 * unrelated methods that each cast payload to the type they need: a name-to-list map, a list of
 * strings gathered by the array visitor, a SQL driver for finishing transactions and notifying
 * listeners, a measurement runtime, an annotation set or a type descriptor. A method whose cast
 * does not match the payload throws ClassCastException. Map writes go through getOrCreateList, so
 * a name gets its list on first write. Subclasses supply the abstract members.
 */
package model.holders

import android.content.Context

import collections.CollectionUtils

import com.google.android.gms.common.internal.H_2
import com.google.crypto.tink.shaded.protobuf.G_2

import config.ConfigSource

import containers.MultiHolder

import descriptors.AnnotatedElement
import descriptors.AnnotationSet

import dispatch.DispatchLambda

import drawing.DrawContext

import extensions.Extension

import functions.Action0
import functions.Action1

import hooks.KeyConsumer

import http.IgnoreCaseMap
import http.ValuesMap

import measurement.MeasurementLogger
import measurement.MeasurementRuntime
import measurement.MeasurementScope
import measurement.Scheduler
import measurement.Storage
import measurement.Utilities

import names.ClassReference
import names.SimpleName

import constants.ClassLiteral

import receivers.ReceiverValue

import sql.SqlDriverHost
import sql.Transaction

import state.StateFactory
import state.StatePolicies

import support.Entry

import timing.Clock

import types.TypeDescriptor

import ui.UiScope

import app.constants.ArgumentVisitor
import visitors.ArrayArgumentVisitor

import java.security.GeneralSecurityException

/** Base holder whose [payload] is read according to the constructor that filled it. */
abstract class BaseValueHolder : ReceiverValue, MeasurementScope, AnnotatedElement, Extension, ArrayArgumentVisitor {
    @JvmField
    var payload: Any? = null

    constructor(payload: Any?) {
        this.payload = payload
    }

    /**
     * The runtime is passed to H_2.h before being stored; the measurement accessors below expect
     * payload to be this runtime.
     */
    constructor(runtime: MeasurementRuntime) {
        H_2.h(runtime)
        payload = runtime
    }

    constructor(annotations: AnnotationSet) {
        payload = annotations
    }

    constructor(kind: Int) {
        // Kinds 4, 8 and 9 pick a specific payload; any other value, including the 0 passed by
        // PaddedBoundsHolder, yields MultiHolder(4). Kind 8 gives the ArrayList that visit fills
        // and visitEnd reads.
        payload = when (kind) {
            4 -> IgnoreCaseMap()
            8 -> ArrayList<Any?>()
            9 -> StateFactory.create(false, StatePolicies.DEFAULT)
            else -> MultiHolder(4)
        }
    }

    constructor(receiverType: TypeDescriptor) {
        payload = receiverType
    }

    constructor()

    /** Adds [value] to the list stored under [name]. */
    fun addValue(
        value: Any?,
        name: String,
    ) {
        getOrCreateList(1, name).add(value)
    }

    /** Appends every entry of [valuesMap]. */
    fun bindValuesMap(valuesMap: ValuesMap) {
        valuesMap.forEach(DispatchLambda(this, 8))
    }

    override fun visitAnnotation(classId: ClassReference): ArgumentVisitor? = null

    /** Adds all [values] to the list stored under [name]. */
    fun addValues(
        name: String,
        values: Iterable<Any?>,
    ) {
        // A new list is sized to the collection's size when values is a Collection and to 2
        // otherwise; for example, a three-element Set gives capacity 3 and a lazily produced
        // Iterable gives 2. The size only affects a list created here.
        val copies = (values as? Collection<*>)?.size ?: 2
        val list = getOrCreateList(copies, name)
        for (value in values) {
            list += value
        }
    }

    abstract fun handle(entry: Entry)

    /**
     * Checks for the key, not for a non-empty list, so a name whose list was emptied still counts
     * as present.
     */
    fun contains(name: String): Boolean = (payload as Map<*, *>).containsKey(name)

    abstract fun createKey(format: com.google.crypto.tink.shaded.protobuf.a_2): Any?

    abstract fun draw(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float)

    /** Returns the list stored under [name], creating it with [capacity] when missing. */
    @Suppress("UNCHECKED_CAST")
    fun getOrCreateList(
        capacity: Int,
        name: String,
    ): MutableList<Any?> = (payload as MutableMap<String, MutableList<Any?>>).getOrPut(name) { ArrayList<Any?>(capacity) }

    fun valueOf(name: String): Any? {
        // Returns null when nothing is stored under name; otherwise the result is whatever
        // CollectionUtils.elementOrNull picks from the list.
        val list = (payload as Map<*, *>)[name] as List<*>?
        return if (list != null) CollectionUtils.elementOrNull(list) else null
    }

    override fun visitEnum(classId: ClassReference, name: SimpleName) {
    }

    abstract fun readName(): String

    abstract fun readObjectValue(): Any?

    abstract fun newObjectValue(): Any?

    /** Records [id] in the running transaction, or notifies the collected keys at once when there is none. */
    fun notifyKeys(callback: Action1, id: Int) {
        val driver = payload as SqlDriverHost
        val transaction = driver.currentTransaction.get() as Transaction?
        if (transaction != null) {
            // Set.add returns false for an id already recorded, so the callback runs at most once
            // per id within one transaction; ids handed up from nested transactions count too.
            if (transaction.notifiedIds.add(id)) {
                callback.invoke(KeyConsumer(transaction, 11))
            }
        } else {
            // Outside a transaction the callback fills a LinkedHashSet, which drops duplicate keys
            // but keeps first-insertion order, and listeners are notified at once with that array.
            val keys = LinkedHashSet<String>()
            callback.invoke(KeyConsumer(keys, 12))
            driver.notifyListeners(*keys.toTypedArray())
        }
    }

    @Throws(G_2::class)
    abstract fun parseKeyFormat(bytes: com.google.crypto.tink.shaded.protobuf.h_2): com.google.crypto.tink.shaded.protobuf.a_2

    /** Commits or rolls back [transaction], or hands its state to [enclosing] when it is nested. */
    fun finishTransaction(
        transaction: Transaction,
        enclosing: Transaction?,
        error: Throwable?,
        result: Any?,
    ) {
        // Only the outermost transaction (enclosing == null) acts on its collections; a nested one
        // merges everything into enclosing, so the outermost decides commit or rollback for the
        // whole tree.
        val notifiedIds = transaction.notifiedIds
        val rollbackHooks = transaction.rollbackHooks
        val commitHooks = transaction.commitHooks
        val pendingKeys = transaction.pendingKeys
        if (enclosing == null) {
            // Commit needs both this transaction's own success flag and the flag its children
            // reported; either one false leads to rollback.
            if (transaction.successful && transaction.childrenSuccessful) {
                // Listeners are skipped when no keys were collected, and they are told before any
                // commit hook runs.
                if (pendingKeys.isNotEmpty()) {
                    (payload as SqlDriverHost).notifyListeners(*pendingKeys.toTypedArray())
                }
                pendingKeys.clear()
                notifiedIds.clear()
                for (hook in commitHooks) {
                    hook.invoke()
                }
                commitHooks.clear()
            } else {
                // If a rollback hook throws, the remaining hooks are skipped and rollbackHooks is
                // not cleared.
                try {
                    for (hook in rollbackHooks) {
                        hook.invoke()
                    }
                } catch (rollbackError: Throwable) {
                    // With an original error, the rollback failure is wrapped in a Throwable whose
                    // message names both, keeping rollbackError as cause; without one, the
                    // rollback failure is rethrown as is.
                    if (error != null) {
                        throw Throwable(
                            "Exception while rolling back from an exception.\nOriginal exception: $error\nwith cause ${error.cause}\n\nRollback exception: $rollbackError",
                            rollbackError,
                        )
                    }
                    throw rollbackError
                }
                rollbackHooks.clear()
            }
        } else {
            // The enclosing transaction's childrenSuccessful is set from this transaction's
            // combined result, and hooks, ids and keys are appended so they are acted on when the
            // outermost transaction finishes.
            enclosing.childrenSuccessful = transaction.successful && transaction.childrenSuccessful
            enclosing.commitHooks.addAll(commitHooks)
            enclosing.rollbackHooks.addAll(rollbackHooks)
            enclosing.notifiedIds.addAll(notifiedIds)
            enclosing.pendingKeys.addAll(pendingKeys)
        }
        // After commit, rollback or merge, a non-null error is rethrown so the caller still sees
        // the original failure.
        if (error != null) {
            throw error
        }
    }

    /** Replaces the list stored under [name] with [value] alone. */
    fun setValue(
        value: Any?,
        name: String,
    ) {
        val list = getOrCreateList(1, name)
        list.clear()
        list += value
    }

    abstract fun consume(value: Any?)

    /** Collects string items of the array. */
    @Suppress("UNCHECKED_CAST")
    override fun visit(value: Any?) {
        // Non-string array items are ignored; the strings gather in the ArrayList payload until
        // visitEnd passes them to writeStringList.
        if (value is String) {
            (payload as ArrayList<String>).add(value)
        }
    }

    fun setContentTypeIfAbsent(value: String) {
        // A Content-Type already present is never overwritten; for example, after
        // setValue("text/plain", "Content-Type") this call does nothing.
        if (!(payload as Map<*, *>).containsKey("Content-Type")) {
            setValue(value, "Content-Type")
        }
    }

    abstract fun applyScope(scope: UiScope)

    abstract fun reset()

    @Throws(GeneralSecurityException::class)
    abstract fun validateKeyFormat(format: com.google.crypto.tink.shaded.protobuf.a_2)

    abstract fun writeStringList(strings: Array<String>)

    /**
     * Storage, utilities, logger and scheduler are checked with checkReady or checkActive on every
     * access before being returned; context, clock and config are returned without a check.
     */
    fun storage(): Storage = (payload as MeasurementRuntime).storage.also { MeasurementRuntime.checkReady(it) }

    fun utilities(): Utilities = (payload as MeasurementRuntime).utilities.also { MeasurementRuntime.checkReady(it) }

    fun checkThread() {
        val scheduler = (payload as MeasurementRuntime).scheduler
        MeasurementRuntime.checkActive(scheduler)
        scheduler.checkThread()
    }

    override fun getAnnotations(): AnnotationSet = payload as AnnotationSet

    override fun getType(): TypeDescriptor = payload as TypeDescriptor

    @Suppress("UNCHECKED_CAST")
    override fun visitEnd() {
        writeStringList((payload as ArrayList<String>).toTypedArray())
    }

    override fun visitClassLiteral(literal: ClassLiteral) {
    }

    override fun getContext(): Context = (payload as MeasurementRuntime).context

    override fun getClock(): Clock = (payload as MeasurementRuntime).clock

    override fun getConfig(): ConfigSource = (payload as MeasurementRuntime).config

    override fun getLogger(): MeasurementLogger = (payload as MeasurementRuntime).logger.also { MeasurementRuntime.checkActive(it) }

    override fun getScheduler(): Scheduler = (payload as MeasurementRuntime).scheduler.also { MeasurementRuntime.checkActive(it) }
}
