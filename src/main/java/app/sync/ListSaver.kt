/*
 * Runs a list of B4WorkoutRecordObject through syncScheduler.syncRecords, saves the result under
 * key in localDataSource, and then emits that result to next. Each kind value, including any other
 * than 0 and 1, runs these same three steps in this order.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject

class ListSaver(
    private val next: FlowCollector<Any>,
    private val context: SyncContext,
    private val key: String,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val records = context.syncScheduler.syncRecords(value as List<B4WorkoutRecordObject>)
                // The save finishes before next.emit, so a downstream collector only gets records
                // that are already stored locally. If syncRecords or saveRecords throws, nothing
                // is emitted.
                context.localDataSource.saveRecords(key, records)
                next.emit(records)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val workouts = context.syncScheduler.syncRecords(value as List<B4WorkoutRecordObject>)
                context.localDataSource.saveRecords(key, workouts)
                next.emit(workouts)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val workouts = context.syncScheduler.syncRecords(value as List<B4WorkoutRecordObject>)
                context.localDataSource.saveRecords(key, workouts)
                next.emit(workouts)
            }
        }
    }
}
