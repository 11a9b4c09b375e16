/*
 * Runs one of four steps chosen by kind, casting holder and payload to the types that step
 * expects; a kind paired with the wrong argument types fails with ClassCastException.
 */
package app.session

import android.util.Log
import androidx.datastore.preferences.core.emptyPreferences
import app.action.ScopedAction
import app.check.CheckPassed
import app.check.CheckResult
import app.scope.ActionScope
import app.timer.TimerState
import kotlinx.coroutines.flow.FlowCollector

class SessionLoader(
    private val kind: Int,
    private val holder: Any?,
    private val payload: Any?
) {
    suspend fun run() {
        // Any kind other than 0, 1 or 2 takes the CheckResult branch.
        when (kind) {
            0 -> {
                // Resets the timer to its stored duration, reports the finish and drops the job
                // reference.
                val timer = payload as SessionTimer
                val target = timer.loadDuration()
                val range = TimerState(target)
                timer.state.value = range
                timer.repository.onTimerFinished()
                timer.countdownJob = null
            }
            1 -> {
                val thrown = payload as Throwable
                Log.e("FirebaseSessionsRepo", "Error reading stored session data.", thrown)
                val collector = holder as FlowCollector<Any?>
                // After a read error, empty preferences are emitted so collectors still get a
                // value.
                val value = emptyPreferences()
                collector.emit(value)
            }
            2 -> {
                val source = holder as app.dispatch2.ClassSource
                val flag = source.scope as ActionScope
                val listener = payload as ScopedAction
                listener.invoke(flag)
            }
            else -> {
                // Emits the first result that is not CheckPassed, or CheckPassed if all passed
                val options = payload as Array<CheckResult>
                // Example: [CheckPassed, X, Y] emits X, and an empty array emits CheckPassed.
                val defaultBtn = CheckPassed
                val picked = options.firstOrNull { it != defaultBtn }
                val chosen = picked ?: defaultBtn
                val collector = holder as FlowCollector<CheckResult>
                collector.emit(chosen)
            }
        }
    }
}
