package app.measure

import java.time.LocalDateTime

/** One point of a measurement graph: when, and the value. */
data class DateEntry(val dateTime: LocalDateTime, val value: Double)
