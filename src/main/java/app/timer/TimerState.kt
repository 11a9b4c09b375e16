package app.timer

/** The rest timer at rest, showing the configured duration in seconds; SessionTick is a running one. */
open class TimerState(val seconds: Int)
