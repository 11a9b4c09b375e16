/*
 * Collects the daily value for the workout date into collector index 2, then runs effect 0 to
 * clear isLoading.
 */
package app.workout

import kotlinx.coroutines.flow.onCompletion

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun WorkoutViewModel.reloadWorkouts() {
    val date = getWorkoutDate()
    settingsStore.fetchDailyValue(date)
        .onCompletion {
            // onCompletion runs on normal end, failure and cancellation, so the loading flag set
            // in onEvent is cleared in each case.
            runViewModelEffect(0, this@reloadWorkouts)
        }
        .collect(WorkoutStateCollector(this, 2))
}
