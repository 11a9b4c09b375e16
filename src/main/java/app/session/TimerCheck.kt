/*
 * Restores the timer on start. A stored end time that is still ahead resumes the countdown with
 * the seconds left; otherwise the state shows the configured initial duration.
 */
package app.session

import app.settings.SettingsStore
import app.timer.TimerState
import java.util.concurrent.TimeUnit

class TimerCheck(private val owner: SessionTimer) {
    suspend fun run() {
        val store = owner.repository.dataStoreManager as SettingsStore
        val stored = store.readLong("timer_last_end")
        val now = System.currentTimeMillis()
        // A stored end time in the future means a countdown is still running
        if (stored != null && now < stored) {
            val delta = stored - now
            // toSeconds truncates, so 2500 ms left resumes the countdown at 2 seconds.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(delta).toInt()
            owner.startCountdown(seconds)
            return
        }
        val config = owner.repository.getTimerConfig()
        val range = TimerState(config.uiInitialTimerDurationInSeconds)
        owner.state.value = range
    }
}
