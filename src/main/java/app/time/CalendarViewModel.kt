package app.time

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

object CalendarViewModel {
    /** Today in the device's time zone. */
    fun getCurrentDate(): LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
}
