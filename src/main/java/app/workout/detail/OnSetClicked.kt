/*
 * Opens the set screen to edit this existing set of the exercise.
 */
package app.workout.detail

data class OnSetClicked(
    val workoutExerciseId: String,
    val workoutSetId: String,
) : WorkoutEvent
