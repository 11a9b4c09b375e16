package app.workout.detail

import java.util.Date
import timerview.TimerViewState

/** What the workout day screen asks its view model. */
interface WorkoutEvent

/** What the workout day screen shows: InitialState until the day is loaded, then LoadedState. */
interface WorkoutState {
    val selectedDate: Date
}

/** The loaded day: its records, the calendar's state and the rest timer. */
data class LoadedState(
    override val selectedDate: Date,
    val isCalendarExpanded: Boolean,
    val workout: WorkoutViewState,
    val viewState: TimerViewState?,
) : WorkoutState

object OnRefreshRequested : WorkoutEvent

object OnToggleCalendar : WorkoutEvent

/** Selects an exercise of a record: the record's id, then the exercise's. */
data class NavigationType(val first: String, val second: String) : WorkoutEvent

/** The day's records in this order; their positions follow it. */
data class OnSupersetSelected(val workoutRecordIds: List<String>) : WorkoutEvent

typealias SupersetExercises = OnSupersetSelected

/** Adds exercises of the catalog to the day. */
object OnImportExercisesClicked : WorkoutEvent

/** Imports records of another day into this one. */
object ColorStyle : WorkoutEvent

object OnNavigateUp : WorkoutEvent

/** Opens the summary of the day's records. */
object OnViewRecordsClicked : WorkoutEvent

/** Saves the day's records in their order and shows them again. */
object SaveAndSelectContinuation : WorkoutEvent

object OnTimerClicked : WorkoutEvent
