/*
 * Opens the comment screen for the workout exercise with this id.
 */
package app.workout.detail

data class OnAddCommentClicked(val workoutExerciseId: String) : WorkoutEvent
