/*
 * Reloads two records by id and passes each emission to a RecordEmitter on the error sink.
 * Upstream flow errors close the sink with their own exception. Anything thrown past the catch
 * operator, such as a null objectId or a collector failure, closes it with scheduleSave instead.
 */
package app.workout.sync

import com.parse.ParseException
import data.WorkoutRepository
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject

suspend fun syncRecordPair(
    source: B4WorkoutRecordObject,
    target: B4WorkoutRecordObject,
    repository: WorkoutRepository,
    userId: String,
    diaryId: String,
    errorSink: ProducerScope<*>,
    scheduleSave: ParseException?
) {
    try {
        // A null objectId on either record throws here, before any query.
        val ids = listOf(source.objectId!!, target.objectId!!)
        val records = callbackFlow { queryRecords(userId, diaryId, ids, repository) }
        records.catch { errorSink.close(it) }.collect(RecordEmitter(errorSink, 1))
    } catch (e: Exception) {
        e.printStackTrace()
        // Closes with the save error that led here, not with the caught one
        errorSink.close(scheduleSave)
    }
}
