/*
 * Streams repository updates for one record into a producer scope as one-element lists, skipping
 * null values. Any error from the flow, or thrown while collecting it, closes the scope with that
 * error.
 */
package app.workout.sync

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.catch
import repository.WorkoutRepository
import workout.WorkoutRecord

suspend fun fetchRecords(
    repository: WorkoutRepository,
    userId: String,
    diaryId: String,
    record: WorkoutRecord,
    scope: ProducerScope<List<WorkoutRecord>>
) {
    try {
        repository.observeRecords(userId, diaryId, record.id)
            .catch { scope.close(it) }
            .collect { it?.let { scope.trySend(listOf(it)) } }
    } catch (e: Exception) {
        scope.close(e)
    }
}
