/*
 * Takes this exercise out of this record's superset; unmatched ids do nothing.
 */
package app.workout.detail

data class OnRemoveFromSupersetClicked(
    val workoutRecordId: String,
    val workoutExerciseId: String,
) : WorkoutEvent
