/*
 * Turns the picker's selected milliseconds into a calendar date for the callback, doing nothing
 * when no date is selected.
 */
package app.workout.details

import androidx.compose.material3.DatePickerState
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class MillisToDateAction(
    private val millisProvider: DatePickerState,
    private val onDateSelected: (LocalDate) -> Unit,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        millisProvider.selectedDateMillis?.let { millis ->
            val instant = Instant.fromEpochMilliseconds(millis)
            // Converting in UTC keeps the day independent of the device zone: 0 millis becomes
            // 1970-01-01.
            val localDateTime = instant.toLocalDateTime(TimeZone.UTC)
            val selectedDate = localDateTime.date
            onDateSelected(selectedDate)
        }
    }
}
