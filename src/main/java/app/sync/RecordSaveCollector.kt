/*
 * Applies a batch of workout records to the local data source for one user, removing them one by
 * one in mode 0 or saving them in a single call in any other mode, then forwards the Boolean it
 * received.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import workout.WorkoutRecord

class RecordSaveCollector(
    @JvmField val downstream: FlowCollector<Any>,
    @JvmField val syncContext: SyncContext,
    @JvmField val userId: String,
    @JvmField val records: List<WorkoutRecord>,
    @JvmField val mode: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val success = value as Boolean
        when (mode) {
            0 -> {
                for (rec in records) {
                    syncContext.localDataSource.removeRecord(userId, rec)
                }
            }
            else -> syncContext.localDataSource.saveRecords(userId, records)
        }
        // The value is forwarded unchanged after the local write, whether it is true or false.
        downstream.emit(success)
    }
}
