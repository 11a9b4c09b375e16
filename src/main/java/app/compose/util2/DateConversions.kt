package app.compose.util2

import java.util.Date
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime

/** The moment as a UTC date and time. */
fun Date.toLocalDateTime(): LocalDateTime = toInstant().toKotlinInstant().toLocalDateTime(TimeZone.UTC)
