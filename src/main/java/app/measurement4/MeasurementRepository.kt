package app.measurement4

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.data.measurements.BodyMeasurementRepository
import app.db.queries.BodyMeasurements
import com.amplifyframework.datastore.generated.model.AWSBodyMeasurement
import app.mapping.toEventModel
import app.measurement.sync.ListMeasurementsAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import measurement.BodyMeasurement

class MeasurementRepository(
    internal val localDataSource: BodyMeasurementRepository,
) {

    /**
     * Null means not yet loaded. The measurements flow skips it, so its collectors get nothing
     * until the first load.
     */
    internal val measurementsState = MutableStateFlow<List<BodyMeasurement>?>(null)
    val measurements = measurementsState.filterNotNull()

    suspend fun refreshMeasurements(userId: String, diaryId: String) {
        val local = localDataSource.getBodyMeasurements(userId, diaryId).executeAsList()
            .map(BodyMeasurements::toEventModel)
        // Nothing stored locally yet: repopulate the user's measurements first
        if (local.isEmpty()) {
            // This replaces all the user's rows, not only this diary's. The query below then reads
            // the result.
            replaceForUser(userId)
        }
        // The query flow re-emits on every table change, so this collect keeps running and the
        // function returns only when its coroutine is cancelled. Each emission replaces this
        // diary's entries only, so other diaries' collectors keep theirs.
        localDataSource.getBodyMeasurements(userId, diaryId).asFlow().mapToList(Dispatchers.IO)
            .collect { result ->
                measurementsState.update { current ->
                    current.orEmpty().filter { it.diaryId != diaryId } + result.map(BodyMeasurements::toEventModel)
                }
            }
    }

    suspend fun replaceForUser(userId: String) {
        flow<List<AWSBodyMeasurement>> { ListMeasurementsAction(userId)(this as FlowCollector<Any?>) }
            .flowOn(Dispatchers.IO)
            .collect(MeasurementReplaceCollector(this, userId))
    }

    /** Drops the stored row and the loaded entry (TaggedCollector tag 25). */
    fun deleteStored(uuid: String) {
        val queries = localDataSource.dao
        queries.sqlDriver.execute(1982166235, "DELETE FROM bodyMeasurements\nWHERE uuid = ?", 1) { bindString(0, uuid) }
        // Notifies with the same identifier the delete used.
        queries.notifyQueries({ emit -> emit("bodyMeasurements") }, 1982166235)
        // A null list stays null; only entries with the deleted uuid are dropped.
        measurementsState.update { current ->
            current?.filter { it.measurementId != uuid }
        }
    }
}
