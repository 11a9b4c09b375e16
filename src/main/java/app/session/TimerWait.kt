/*
 * Starts a countdown of the given seconds: it stores the end time under "timer_last_end", which
 * TimerCheck reads back, and then schedules the timer.
 */
package app.session

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.settings.SetLongEffect
import app.settings.SettingsStore
import java.util.concurrent.TimeUnit

class TimerWait(private val seconds: Int, private val owner: SessionTimer) {
    suspend fun run() {
        val now = System.currentTimeMillis()
        val delta = TimeUnit.SECONDS.toMillis(seconds.toLong())
        // Example: 90 seconds gives now plus 90000 ms.
        val end = now + delta
        val store = owner.repository.dataStoreManager as SettingsStore
        val key = "timer_last_end"
        val keyRef = longPreferencesKey(key)
        val flow = with(store) { context.settingsStore }
        val action = SetLongEffect(end, keyRef, null)
        // edit suspends until the write finishes, so the end time is stored before the timer is
        // scheduled.
        flow.edit(action as suspend (MutablePreferences) -> Unit)
        owner.timerScheduler.scheduleTimer(seconds.toLong())
    }
}
