/*
 * Queries the Parse backend for the given record ids, limited to one user and diary, and emits the
 * mapped records through FindRecordsCallback. The function then suspends until the scope closes.
 */
package app.workout.sync

import com.parse.ParseQuery
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject
import repository.WorkoutRepository
import workout.WorkoutRecord

internal suspend fun ProducerScope<List<WorkoutRecord>>.queryRecords(
    userId: String,
    diaryId: String,
    recordIds: List<String>,
    repository: WorkoutRepository
) {

    var callback: FindRecordsCallback? = FindRecordsCallback(this, repository)

    // The include paths load exercises, their sets, the exercise definitions and their categories
    // with the same query, so they arrive already populated for mapping.
    ParseQuery.getQuery(B4WorkoutRecordObject::class.java)
        .include("exercises")
        .include("exercises.sets")
        .include("exercises.exercise")
        .include("exercises.exercise.primaryCategory")
        .include("exercises.exercise.secondaryCategories")
        .whereEqualTo("userId", userId)
        .whereEqualTo("diaryId", diaryId)
        .whereContainedIn("objectId", recordIds)
        .findInBackground(callback)

    // The callback reference is cleared only after the channel closes or the collector cancels.
    awaitClose { callback = null }
}
