package app.ui.common

import app.time.CalendarViewModel
import kotlinx.datetime.LocalDate
import util.format

object UiUtils {
    fun currentLocalDateTime(): LocalDate = CalendarViewModel.getCurrentDate()

    fun formatDate(date: LocalDate, pattern: String): String = date.format(pattern)
}
