/*
 * Adapts a Parse find callback to a producer scope: an error closes the channel, and otherwise the
 * found objects are mapped by the repository and sent as one list.
 */
package app.workout.sync

import com.parse.FindCallback
import com.parse.ParseException
import kotlinx.coroutines.channels.ProducerScope
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject
import repository.WorkoutRepository
import workout.WorkoutRecord

internal class FindRecordsCallback(
    private val co: ProducerScope<List<WorkoutRecord>>,
    private val repository: WorkoutRepository
) : FindCallback<B4WorkoutRecordObject> {

    override fun done(objects: List<B4WorkoutRecordObject>?, e: ParseException?) {
        if (e != null) {
            co.close(e)
        } else {
            val records = repository.mapRecords(objects!!)
            // trySend does not suspend, and its result is not checked.
            co.trySend(records)
        }
    }
}
