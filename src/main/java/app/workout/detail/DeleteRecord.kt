/*
 * Requests deleting the loaded record with this id; unmatched ids are ignored.
 */
package app.workout.detail

data class DeleteRecord(val workoutRecordId: String) : WorkoutEvent
