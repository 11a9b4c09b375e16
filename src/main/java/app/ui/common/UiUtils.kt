package app.ui.common

import app.time.CalendarViewModel
import java.util.Date
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import util.format

object UiUtils {
    /** The date-time read as UTC, the offset the trial records are written with. */
    fun toJavaDate(dateTime: LocalDateTime): Date = Date(dateTime.toInstant(TimeZone.UTC).toEpochMilliseconds())

    fun currentLocalDateTime(): LocalDate = CalendarViewModel.getCurrentDate()

    fun formatDate(date: LocalDate, pattern: String): String = date.format(pattern)
}
