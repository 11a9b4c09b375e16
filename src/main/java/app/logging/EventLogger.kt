package app.logging

/** A logger with one method a level. */
interface EventLogger {
    fun trace(message: String?, args: Array<Any?>)
    fun debug(message: String?, args: Array<Any?>)
    fun info(message: String?, args: Array<Any?>)
    fun warn(message: String?, args: Array<Any?>)
    fun error(message: String?, args: Array<Any?>)
}
