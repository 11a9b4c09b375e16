/*
 * Coroutine body that waits 400 ms, then calls onUserToggle with the inverse of the checked value
 * captured when it was built.
 */
package app.settings.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedToggleContinuation(
    val onUserToggle: (Boolean) -> Unit,
    val effectiveChecked: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during this delay, the callback never runs.
        delay(400L)
        // effectiveChecked is fixed when the object is built, so true always yields
        // onUserToggle(false), even if the state changed during the wait.
        onUserToggle(!effectiveChecked)
    }
}
