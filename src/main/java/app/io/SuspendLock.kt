/*
 * Coordinates suspended callers through one Job slot that changes only by compare-and-set. tryLock
 * installs a fresh Job and, if block agrees, suspends until release completes it. When tryLock
 * fails, withLock releases the slot itself, which completes whichever Job is stored, possibly
 * another caller's.
 */
package app.io

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Holds at most one pending completer in a; release takes it out and completes it.
 */
class SuspendLock {
    // Accessed by name through [updater].
    @Volatile
    @JvmField
    var a: Any? = null

    fun release() {
        (updater.getAndSet(this, null) as CompletableJob?)?.complete()
    }

    suspend fun withLock(block: () -> Boolean) {
        if (!tryLock(block)) {
            release()
        }
    }

    /**
     * Retries only when the compare-and-set fails and the slot has since become empty. If block
     * returns false, the new Job stays stored until release clears it.
     */
    suspend fun tryLock(block: () -> Boolean): Boolean {
        val lockCompleter = Job()
        while (true) {
            if (updater.compareAndSet(this, null, lockCompleter)) {
                if (block()) {
                    lockCompleter.join()
                    return true
                }
            } else if (a === null) {
                continue
            }

            return false
        }
    }

    companion object {
        @JvmField
        val updater = AtomicReferenceFieldUpdater.newUpdater(
            SuspendLock::class.java,
            Any::class.java,
            "a"
        )
    }
}
