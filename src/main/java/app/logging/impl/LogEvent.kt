/*
 * One log event's mutable parts: the level is fixed, every other field starts null.
 */
package app.logging.impl

import app.logging.event.KeyValue
import app.logging.event.LogLevel

/** One log event being built. */
class LogEvent(val level: LogLevel) {
    var message: String? = null
    var keyValues: MutableList<KeyValue>? = null
    var cause: Throwable? = null
    var callerBoundary: String? = null
}
