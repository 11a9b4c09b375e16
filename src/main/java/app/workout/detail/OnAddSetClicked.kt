/*
 * Opens the set screen to add a new set to this exercise.
 */
package app.workout.detail

data class OnAddSetClicked(val workoutExerciseId: String) : WorkoutEvent
