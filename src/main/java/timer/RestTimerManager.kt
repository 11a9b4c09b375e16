package timer

import app.workout.detail.WorkoutViewState
import app.workout.detail.workoutViewState
import workout.Workout

/** Builds what the import shows of a day: its records, each to be selected whole. */
class RestTimerManager {
    fun createViewState(workout: Workout): WorkoutViewState = workoutViewState(workout, isImporting = true)
}
