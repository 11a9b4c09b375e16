/*
 * Lets app.timer2.config code use app.timer.model.TimerConfig by its simple name.
 */
package app.timer2.config

typealias TimerConfig = app.timer.model.TimerConfig
