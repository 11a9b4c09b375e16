// Stand-in for the Parse SDK's Kotlin coroutines helpers (com.parse.coroutines): suspend forms of queries, saves and tasks.
package com.parse.coroutines

import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.boltsinternal.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun <T : ParseObject> ParseQuery<T>.suspendFind(): List<T> = withContext(Dispatchers.IO) { find() }

suspend fun <T : ParseObject> ParseQuery<T>.getById(id: String): T = withContext(Dispatchers.IO) { get(id) }

suspend fun <T : ParseObject> T.suspendSave() = withContext(Dispatchers.IO) { save() }

/** Waits for the task and gives its result, or throws its error. */
suspend fun <T> Task<T>.suspendGet(): T = suspendCancellableCoroutine { continuation ->
    continueWith { task ->
        when {
            task.isCancelled -> continuation.cancel(CancellationException("Task cancelled"))
            task.isFaulted -> continuation.resumeWithException(task.error)
            else -> continuation.resume(task.result)
        }
    }
}

suspend fun Task<Void>.suspendRun() {
    suspendGet()
}
