package app.util

import java.time.ZoneOffset
import java.util.Date
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate

/** Midnight UTC of the date, the moment the backend's date fields carry. */
fun LocalDate.toJavaDate(): Date = Date.from(toJavaLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant())
