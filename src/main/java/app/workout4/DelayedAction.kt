/*
 * Two shared R0_2 instances whose a() never returns normally and only ends by throwing when the
 * caller's coroutine is cancelled.
 */
package app.workout4

import M0.R0_2
import kotlinx.coroutines.awaitCancellation

class DelayedAction(private val ordinal: Int) : R0_2 {
    // Suspends until the calling coroutine is cancelled.
    override suspend fun a(): Nothing {
        // Both ordinals take the same branch, so DELAY_FIRST and DELAY_SECOND differ only by
        // identity.
        when (this.ordinal) {
            0 -> awaitCancellation()
            else -> awaitCancellation()
        }
    }

    companion object {
        val DELAY_FIRST: DelayedAction = DelayedAction(0)
        val DELAY_SECOND: DelayedAction = DelayedAction(1)
    }
}
