package app.workout.list

/** What the workout history asks its view model. */
interface WorkoutListIntent {
    /** Loads the history; a pull-to-refresh fetches it again. */
    data class RefreshRequested(val isPullToRefresh: Boolean) : WorkoutListIntent

    /** The top bar's navigation button: true opens the menu, false goes back. */
    data class MenuRequested(val openMenu: Boolean) : WorkoutListIntent

    object CalendarToggle : WorkoutListIntent

    /** The calendar shows this month (1 to 12); its workout days are loaded. */
    data class SelectSetContinuation(val year: Int, val month: Int) : WorkoutListIntent
}

/** What the workout history shows (PageLoaded). */
sealed class WorkoutListUiState

/** A day of the calendar that has a workout. */
data class WorkoutCalendarEntry(val date: java.util.Date)

/** A past workout of the history: the day and its records. */
data class WorkoutListItem(val workout: workout.Workout)
