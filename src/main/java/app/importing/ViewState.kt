/*
 * Immutable snapshot the calendar screen renders, replaced whole on every update.
 */
package app.importing

import java.util.Date

data class ViewState(
    val calendarExpanded: Boolean,
    val importInProgress: Boolean,
    val selectedDate: Date?,
    val calendarEntries: List<MonthExercise>,
    val records: List<WorkoutRecordViewState>
)
