/*
 * Saves each remote body measurement a flow delivers into the local database, using its remote id
 * as both id and import id, and appends the stored record to the repository's loaded list.
 */
package app.measurement4

import app.compose.util2.toLocalDateTime
import app.ui.common.toEventRecord
import com.amplifyframework.datastore.generated.model.AWSBodyMeasurement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class MeasurementInsertCollector(private val repository: MeasurementRepository) :
    FlowCollector<AWSBodyMeasurement> {

    override suspend fun emit(value: AWSBodyMeasurement) {
        val model = repository.localDataSource
            .insertBodyMeasurement(
                id = value.id,
                importId = value.id,
                userId = value.userId,
                diaryId = value.diaryId,
                type = value.type,
                value = value.value.toDouble(),
                comment = value.comment,
                measurementDate = value.date.toDate().toLocalDateTime(),
            ).toEventRecord()
        // While measurementsState is still null, the safe calls keep it null, so the new row shows
        // up in memory only through a later load.
        repository.measurementsState.update { it?.toMutableList()?.also { list -> list.add(model) } }
    }
}
