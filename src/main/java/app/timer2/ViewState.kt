/*
 * Immutable screen state holding only the current timer configuration.
 */
package app.timer2

import app.timer2.config.TimerConfig

data class ViewState(val timerConfig: TimerConfig)
