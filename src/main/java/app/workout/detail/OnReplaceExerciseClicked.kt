/*
 * Opens the exercise list to pick a replacement for this entry.
 */
package app.workout.detail

data class OnReplaceExerciseClicked(val workoutExerciseId: String) : WorkoutEvent
