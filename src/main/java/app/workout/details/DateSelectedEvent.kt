/*
 * Event carrying a chosen date, or null, for a PhotoPickerEvent handler.
 */
package app.workout.details

import kotlinx.datetime.LocalDate

data class DateSelectedEvent(val date: LocalDate?) : PhotoPickerEvent {
    override fun toString(): String = "OnDateSelected(date=$date)"
}
