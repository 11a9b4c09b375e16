/*
 * Immutable snapshot of the workout screen that the view model publishes and the UI renders.
 */
package app.workout.list

data class PageLoaded(
    val items: List<WorkoutListItem>,
    val calendarEntries: List<WorkoutCalendarEntry>,
    val isCalendarExpanded: Boolean,
    val isLoading: Boolean,
    val isRefreshing: Boolean
) : WorkoutListUiState()
