package app.workout2

import kotlinx.coroutines.flow.FlowCollector
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject
import workout.WorkoutRecord

// Stores each remote batch (modes 0-2) or the replaced record (any other mode) locally, then emits true downstream.
class RecordCollector(
    private val next: FlowCollector<Boolean>,
    private val repository: WorkoutRepository,
    private val userId: String,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> { // fetchDay
                // The cast checks only that the value is a List, so elements of another type fail
                // later, inside syncRecords.
                @Suppress("UNCHECKED_CAST")
                val records = value as List<B4WorkoutRecordObject>
                val mapped = repository.transformer.syncRecords(records)
                repository.localDataSource.saveRecords(userId, mapped)
            }
            1 -> { // observeDay
                @Suppress("UNCHECKED_CAST")
                val records = value as List<B4WorkoutRecordObject>
                val mapped = repository.transformer.syncRecords(records)
                repository.localDataSource.saveRecords(userId, mapped)
            }
            2 -> { // observeDayWithData
                @Suppress("UNCHECKED_CAST")
                val dayData = value as List<B4WorkoutRecordObject>
                val mapped = repository.transformer.syncRecords(dayData)
                repository.localDataSource.saveRecords(userId, mapped)
            }
            else -> { // updateRecord
                // The replace sends the record it fetched back, already mapped, as a one-record list.
                @Suppress("UNCHECKED_CAST")
                repository.localDataSource.saveRecords(userId, value as List<WorkoutRecord>)
            }
        }
        // True is emitted only after the local save returns, so a failed mapping or save emits
        // nothing.
        next.emit(true)
    }
}
