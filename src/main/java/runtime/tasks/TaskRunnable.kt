/*
 * Bundles many unrelated small jobs into one Runnable: the constructor stores a kind number plus
 * an untyped target and argument, and run() switches on kind and casts both objects to the types
 * that branch needs. Callers must pair each kind with matching objects; a mismatch only surfaces
 * as ClassCastException when the task executes, not when it is built. Many branches forward to a
 * single call, while a few add locking, try/finally cleanup or error capture into a future or
 * completion source.
 */
package runtime.tasks

import activity.BackDispatcherWrapper
import activity.BackHandlingActivity

import android.app.job.JobParameters
import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.os.StrictMode
import android.util.LongSparseArray

import androidx.room.C_2
import androidx.room.I_2
import androidx.room.y_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import cache.CacheOwner
import cache.CacheTasks

import com.amplifyframework.core.Amplify
import com.amplifyframework.core.category.Category
import com.amplifyframework.storage.s3.operation.AWSS3StorageDownloadFileOperation
import com.amplifyframework.storage.s3.operation.AWSS3StoragePathUploadFileOperation
import com.amplifyframework.storage.s3.operation.AWSS3StorageUploadFileOperation
import com.amplifyframework.storage.s3.operation.AWSS3StorageUploadInputStreamOperation
import com.amplifyframework.storage.s3.request.AWSS3StorageDownloadFileRequest
import com.amplifyframework.storage.s3.request.AWSS3StoragePathUploadRequest
import com.amplifyframework.storage.s3.request.AWSS3StorageUploadRequest
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.metrics.AppStartTrace
import com.parse.boltsinternal.Task
import com.parse.boltsinternal.TaskCompletionSource
import com.qonversion.android.sdk.internal.AdvertisingProvider

import components.LazySet
import components.OptionalProvider

import crash.CrashReporter
import crash.StateRecorder
import crash.common.MetadataStore
import crash.common.TextSanitizer
import crash.concurrency.Workers
import crash.metadata.UserMetadata
import crash.send.ReportQueue

import database.DbUtils

import executors.CompletableTask
import executors.ThreadSettings

import fonts.FontCallback

import futures.ResolvableResult

import inject.Provider
import inject.ProviderHandler

import perf.proto.MessageBuilder
import perf.proto.ProcessState
import perf.proto.TraceMessage
import perf.transport.MetricDispatcher
import perf.transport.PendingMetric

import runnables.DispatchRunnable

import support.ResultSupplier

import tasks.TaskHolder

import transport.Priority
import transport.runtime.TransportContext
import transport.runtime.TransportRuntime

import workmanager.ExecutionListener
import workmanager.WorkManagerInstance
import workmanager.WorkProcessor
import workmanager.WorkToken
import workmanager.constraints.ConstraintListener
import workmanager.constraints.trackers.ConstraintTracker
import workmanager.launch.LauncherHolder
import workmanager.model.WorkId
import workmanager.utils.WorkCancellation

import launch.WorkLauncher

import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference

/** Runs one of several small tasks, chosen by [kind], on [target] with [argument]. */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Opens the preferences only when none are stored and a context was given, so repeat
            // runs keep the first instance; mode 0 is Context.MODE_PRIVATE.
            0 -> {
                val holder = target as PreferencesHolder
                val context = argument as Context?
                if (holder.preferences == null && context != null) {
                    holder.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            1 -> {
                AppStartTrace.M
                val appTrace = target as AppStartTrace
                // The builder is built when the task runs, so anything set on it before execution
                // ends up in the message.
                val message = (argument as MessageBuilder).build() as TraceMessage

                appTrace.b.c(message, ProcessState.FOREGROUND_BACKGROUND)
            }
            // A null typeface is passed through to the callback unchanged.
            2 ->
                (target as FontCallback).onTypefaceReady(argument as Typeface?)
            3 -> {
                val dispatcher = target as MetricDispatcher
                val pending = argument as PendingMetric
                dispatcher.dispatch(pending.metric, pending.state)
            }
            // The provider may be installed only once: a delegate other than
            // OptionalProvider.EMPTY means one was already set, and the task throws
            // IllegalStateException.
            4 -> {
                val optional = target as OptionalProvider
                val provider = argument as Provider
                if (optional.delegate !== OptionalProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared and the provider installed while
                // holding the lock, so a later caller sees the delegate; the handler itself runs
                // after the lock is released.
                val handler: ProviderHandler = synchronized(optional) {
                    val current = optional.handler
                    optional.handler = null
                    optional.delegate = provider
                    current
                }
                handler.handle(provider)
            }
            5 -> {
                val lazySet = target as LazySet
                val provider = argument as Provider
                // While values is still null the provider is queued in pending; once values
                // exists, provider.get() is called at once, inside the lock.
                synchronized(lazySet) {
                    if (lazySet.values == null) {
                        lazySet.pending.add(provider)
                    } else {
                        lazySet.values.add(provider.get())
                    }
                }
            }
            6 -> {
                val settings = target as ThreadSettings
                // Priority and StrictMode policy are applied to the thread running this task
                // before the wrapped runnable, and stay in place after it returns.
                android.os.Process.setThreadPriority(settings.priority)
                val policy = settings.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }

                (argument as Runnable).run()
            }
            7 -> {
                val callable = target as Callable<*>
                val future: ResolvableResult = (argument as TaskHolder).task as CompletableTask

                // The callable's result or its Exception completes the future; an Error from
                // call() is not caught and leaves run().
                try {
                    future.set(callable.call())
                } catch (ex: Exception) {
                    future.setException(ex)
                }
            }
            8 -> {
                val processor = target as WorkProcessor
                val workId = argument as WorkId

                // Each listener is called with the work id and false while processor.lock is held,
                // so listener code runs under that lock.
                synchronized(processor.lock) {
                    for (listener in processor.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workId, false)
                    }
                }
            }
            9 ->
                ((target as LauncherHolder).launcher as WorkLauncher).stopWork(argument as WorkToken, 3)
            10 ->
                (target as StateRecorder).record(argument as String, false)
            11 -> {
                val reporter = target as CrashReporter
                val userId = argument as String
                val metadata = reporter.controller.metadata
                // The id goes through TextSanitizer with a limit of 1024 before comparison, so the
                // stored value is the sanitized form.
                val sanitized = TextSanitizer.sanitize(1024, userId)
                val reference = metadata.userId as AtomicMarkableReference<*>

                // Comparison and update happen under the reference's monitor; equal ids, or both
                // null, end run() through return, so no background write is submitted.
                synchronized(reference) {
                    val current = (metadata.userId as AtomicMarkableReference<*>).reference as String?
                    val unchanged = if (sanitized == null) current == null else sanitized == current
                    // Nothing to store when the id did not change
                    if (unchanged) {
                        return
                    }
                    (metadata.userId as AtomicMarkableReference<String?>).set(sanitized, true)
                }
                (metadata.workers as Workers).background.submit(DispatchRunnable(metadata, 7))
            }
            12 -> {
                val metadata = target as UserMetadata
                (metadata.store as MetadataStore).writeRollouts(metadata.sessionId as String, argument as List<*>)
            }
            // Kinds 13 and 27 do the same work with target and argument swapped; the executor's
            // a() is called in finally, whether command returns or throws.
            13 -> {
                val command = target as Runnable
                val executor = argument as I_2

                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }
            14 ->
                Amplify.a(target as Category<*>, argument as Context)
            15 ->
                AWSS3StorageDownloadFileOperation.a(
                    target as AWSS3StorageDownloadFileOperation,
                    argument as AWSS3StorageDownloadFileRequest,
                )
            16 ->
                AWSS3StoragePathUploadFileOperation.d(
                    target as AWSS3StoragePathUploadFileOperation,
                    argument as AWSS3StoragePathUploadRequest,
                )
            17 ->
                AWSS3StorageUploadFileOperation.d(
                    target as AWSS3StorageUploadFileOperation,
                    argument as AWSS3StorageUploadRequest,
                )
            18 ->
                AWSS3StorageUploadInputStreamOperation.c(
                    target as AWSS3StorageUploadInputStreamOperation,
                    argument as AWSS3StorageUploadRequest,
                )
            19 ->
                AdvertisingProvider.a(argument as Context, target as AdvertisingProvider.Callback)
            20 -> {
                // currentState is read again for each listener rather than once, so each listener
                // sees the tracker's state at the moment it is called.
                for (listener in target as List<ConstraintListener>) {
                    listener.onConstraintChanged((argument as ConstraintTracker).currentState)
                }
            }
            21 -> {
                val source = target as TaskCompletionSource<Any?>
                Task.j(argument as Callable<Any?>, source)
            }
            22 ->
                BackHandlingActivity.`_access$addObserverForBackInvoker`(
                    target as BackHandlingActivity,
                    argument as BackDispatcherWrapper,
                )
            // jobFinished with false tells the JobScheduler the job needs no reschedule.
            23 -> {
                JobInfoSchedulerService.a
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            24 -> {
                val queue = target as ReportQueue

                // The transport context is re-prioritised to HIGHEST and passed to the uploader
                // with 1; any Exception here is swallowed so the latch below is still counted down
                // and a waiting thread is released.
                try {
                    val transport = queue.transport
                    val priority = Priority.HIGHEST
                    val context = (transport.context as TransportContext).withPriority(priority)
                    TransportRuntime.getInstance().uploader.upload(context, 1)
                } catch (ignored: Exception) {
                    // A failed upload must not keep the latch waiting
                }

                (argument as CountDownLatch).countDown()
            }
            25 -> {
                // The UUID's string form is the id that WorkCancellation receives.
                val id = (argument as UUID).toString()
                WorkCancellation.cancel(target as WorkManagerInstance, id)
            }
            26 -> {
                // Cancel all work tagged for notifications that is not in state 2, 3 or 5
                val workSpecQueries = (target as WorkDatabase).h()
                // Target is the work database, used only to read ids; argument is the
                // WorkManagerInstance that cancels them.
                val query = C_2.b(
                    1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)",
                )
                query.f(1, "com.superwall.android.notifications")
                val database: y_2 = workSpecQueries.database as WorkDatabase_Impl
                // The query below blocks, so the database must not be inside a suspending
                // transaction at this point.
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = DbUtils.query(database, query, false)
                // All ids are read into a list, and the cursor is closed and query.d() called in
                // finally before any cancel runs, so no cancel happens while the cursor is open;
                // an empty result cancels nothing.
                val ids = try {
                    val list = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    query.d()
                }
                for (id in ids) {
                    WorkCancellation.cancel(argument as WorkManagerInstance, id)
                }
            }
            27 -> {
                val command = argument as Runnable
                val executor = target as I_2

                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }
            28 ->
                CacheTasks.process(target as CacheOwner, argument as LongSparseArray<*>)
            else -> {
                // Any kind outside 0 to 28 lands here: the supplier's value or its Exception
                // completes the Play services task.
                val taskCompletion = argument as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                val supplier = target as ResultSupplier
                try {
                    taskCompletion.setResult(supplier.compute())
                } catch (t: Exception) {
                    taskCompletion.setException(t)
                }
            }
        }
    }

    /**
     * Builds kind 19: the callback becomes target and the context argument, matching the casts in
     * that branch.
     */
    constructor(
        context: Context,
        callback: AdvertisingProvider.Callback,
    ) : this(19, callback, context)
}
