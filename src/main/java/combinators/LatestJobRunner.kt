/*
 * Keeps only the latest call active. Each call puts its own job and key into the shared reference,
 * then cancels the job it replaced and waits for it to finish before running the action.
 */
package combinators

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

// Cancels the previously running action before running the new one
suspend fun <T, R> LatestJobRunner(
    key: (CoroutineScope) -> T,
    state: AtomicReference<SaveAndSelectContinuation<T>?>,
    action: suspend (T) -> R
): R = coroutineScope {
    val value = SaveAndSelectContinuation(coroutineContext.job, key(this))

    val previousValue = state.getAndSet(value)
    if (previousValue != null) {
        previousValue.job.cancelAndJoin()
    }

    try {
        action(value.value)
    } finally {
        // Clears the reference only if it still holds this call's entry, so a newer call's entry
        // survives.
        state.compareAndSet(value, null)
    }
}
