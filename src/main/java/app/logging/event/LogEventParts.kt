package app.logging.event

/** Ordered by ordinal: 0 is ERROR, 4 is TRACE. */
enum class LogLevel { ERROR, WARN, INFO, DEBUG, TRACE }

class KeyValue(val key: String, val value: Any?)
