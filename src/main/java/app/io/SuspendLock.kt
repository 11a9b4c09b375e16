package app.io

import Zb.H_2
import Zb.o0_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Holds at most one pending completer in a; release takes it out and calls X() on it.
 */
class SuspendLock {
    // Accessed by name through [updater].
    @Volatile
    @JvmField
    var a: Any? = null

    fun release() {
        (updater.getAndSet(this, null) as o0_2?)?.X()
    }

    suspend fun withLock(block: () -> Boolean) {
        // A false result also clears any completer left stored in a, including one this call
        // stored before block() returned false.
        if (!tryLock(block)) {
            release()
        }
    }

    suspend fun tryLock(block: () -> Boolean): Boolean {
        val lockCompleter = H_2.d()
        while (true) {
            if (updater.compareAndSet(this, null, lockCompleter)) {
                if (block()) {
                    lockCompleter.join()
                    return true
                }
            } else if (a === null) {
                // The CAS failed but a was cleared since, so try again instead of reporting it as
                // held.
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
