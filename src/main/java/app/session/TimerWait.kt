package app.session

import app.settings.SetLongEffect
import app.settings.SettingsStore
import app.ui.common.UiUtils
import swipe.SwipeDismissCallbacks
import java.util.concurrent.TimeUnit

class TimerWait(private val seconds: Int, private val owner: SessionTimer) {
    suspend fun run() {
        val now = System.currentTimeMillis()
        val delta = TimeUnit.SECONDS.toMillis(seconds.toLong())
        // Absolute end time, e.g. 60 seconds adds 60,000 ms to now.
        val end = now + delta
        val store = owner.repository.preferences as SettingsStore
        // TimerCheck reads this same key to resume a countdown, so both must match.
        val key = "timer_last_end"
        val keyRef = SwipeDismissCallbacks.fromLabel(key)
        val flow = store.getDataStore(store.context)
        val action = SetLongEffect(end, keyRef, null)
        UiUtils.runWithScope(flow, action)
        owner.timerScheduler.scheduleTimer(seconds)
    }
}
