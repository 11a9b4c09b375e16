package app.importing

import app.workout.list.WorkoutCalendarEntry

/** What the import screen asks its view model. */
interface CalendarEvent

/** The calendar shows this month (1 to 12). */
data class PageRequested(val year: Int, val month: Int) : CalendarEvent

/** Imports the selected records into the workout day. */
object ConfirmImportEvent : CalendarEvent

/** Back to the calendar, nothing selected. */
object DeselectedDateEvent : CalendarEvent

typealias MonthChangedEvent = PageRequested

typealias DateSelectedEvent = OnDateSelected

typealias RecordSelectedEvent = SelectRecord

typealias MonthExercise = WorkoutCalendarEntry

typealias CalendarViewModel = ImportViewModel

typealias CalendarViewState = ViewState

typealias WorkoutRecordViewState = app.workout.detail.RecordViewState

/** The header's button (kind 0) goes back to the calendar; the import button (any other kind) imports. */
internal class CalendarClickLambda(private val viewModel: CalendarViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.handleEvent(if (kind == 0) DeselectedDateEvent else ConfirmImportEvent)
}
