/*
 * Saves and loads a TimerConfig (initial duration in seconds plus an auto-start flag) through the
 * injected DataStoreManager, and can clear the settings store or apply a finishing edit to it.
 * Reads use the manager's typed readers. reset, the duration write and onTimerFinished cast the
 * manager to DataStoreManagerImpl and edit context.settingsStore directly, so they throw
 * ClassCastException for any other implementation.
 */
package app.timer

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.datastore.DataStoreManager
import app.datastore.impl.DataStoreManagerImpl
import app.settings.ShowTimerLastEnd
import androidx.datastore.preferences.core.MutablePreferences
import app.timer.model.TimerConfig

class TimerConfigRepository(val dataStoreManager: DataStoreManager) {
    suspend fun reset() {
        val manager = dataStoreManager as DataStoreManagerImpl
        // clear() removes every key in settingsStore, not only the two timer keys.
        with(manager) { context.settingsStore }.edit { preferences -> preferences.clear() }
    }

    suspend fun getTimerConfig(): TimerConfig {
        val timerDuration: Int? = dataStoreManager.readInt("timer_config_duration")
        val autoStart: Boolean? = dataStoreManager.readBoolean("timer_config_auto_start")

        // Both keys must be present: a stored duration without a stored auto-start flag still
        // yields TimerConfig.DEFAULT.
        return if (timerDuration == null || autoStart == null) {
            // If there is no consistent timer configuration, return the default timer
            // configuration defined by the application.
            TimerConfig.DEFAULT
        } else {
            TimerConfig(timerDuration, autoStart)
        }
    }

    suspend fun saveTimerConfig(timerConfig: TimerConfig) {
        val manager = dataStoreManager as DataStoreManagerImpl
        val durationKey = intPreferencesKey("timer_config_duration")
        with(manager) { context.settingsStore }.edit { preferences ->
            preferences[durationKey] = timerConfig.uiInitialTimerDurationInSeconds
        }
        // This is a separate write after the duration edit has finished, so if it fails the new
        // duration stays saved alongside the old flag.
        dataStoreManager.writeBoolean(
            "timer_config_auto_start",
            timerConfig.uiAutoStartNextTimer,
        )
    }

    /** A countdown has ended: its end time (timer_last_end) is removed. */
    suspend fun onTimerFinished() {
        val manager = dataStoreManager as DataStoreManagerImpl
        with(manager) { context.settingsStore }.edit(ShowTimerLastEnd(2, null) as suspend (MutablePreferences) -> Unit)
    }
}
