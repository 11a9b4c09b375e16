/*
 * Joins this record with the record at the next position, if one exists.
 */
package app.workout.detail

data class OnAddToSupersetClicked(val workoutRecordId: String) : WorkoutEvent
