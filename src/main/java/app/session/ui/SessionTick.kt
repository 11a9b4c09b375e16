package app.session.ui

import app.timer.TimerState

/** A running rest timer with this many seconds left. */
class SessionTick(seconds: Int) : TimerState(seconds)
