/*
 * Loads the workouts for the screen's date and passes each emission to a WorkoutStateCollector
 * with index 0.
 */
package app.workout

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun WorkoutViewModel.fetchWorkouts() {
    val date = getWorkoutDate()
    workoutDataSource.loadWorkouts(date).collect(WorkoutStateCollector(this, 0))
}
