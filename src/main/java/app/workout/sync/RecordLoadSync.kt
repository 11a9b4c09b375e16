/*
 * Feeds the repository's load of one record into a RecordEmitter on the error sink. Any exception
 * from loading or collecting is printed and closes the sink.
 */
package app.workout.sync

import data.WorkoutRepository
import kotlinx.coroutines.channels.ProducerScope
import workout.WorkoutRecord

suspend fun loadRecordSync(
    repository: WorkoutRepository,
    userId: String,
    diaryId: String,
    record: WorkoutRecord,
    errorSink: ProducerScope<*>,
) {
    try {
        repository.loadRecord(userId, diaryId, record.id).collect(RecordEmitter(errorSink, 0))
    } catch (e: Exception) {
        e.printStackTrace()
        errorSink.close(e)
    }
}
