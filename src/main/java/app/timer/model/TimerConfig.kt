package app.timer.model

/** The rest timer's settings as stored under timer_config_duration and timer_config_auto_start. */
data class TimerConfig(val uiInitialTimerDurationInSeconds: Int, val uiAutoStartNextTimer: Boolean) {
    companion object {
        /** Used while no complete configuration is stored. */
        @JvmField
        val DEFAULT = TimerConfig(60, false)
    }
}
