package app.ui.common

import java.util.Date
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

object UiUtils {
    /** The date-time read as UTC, the offset the trial records are written with. */
    fun toJavaDate(dateTime: LocalDateTime): Date = Date(dateTime.toInstant(TimeZone.UTC).toEpochMilliseconds())
}
