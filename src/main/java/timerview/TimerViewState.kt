package timerview

import app.timer.TimerState

/** The rest timer as the workout day shows it: minutes and seconds, 90 s as "1:30". */
data class TimerViewState(val text: String)

fun TimerState.toViewState() = TimerViewState("%d:%02d".format(seconds / 60, seconds % 60))
