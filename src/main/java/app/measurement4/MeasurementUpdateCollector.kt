/*
 * Applies a remote body measurement update to the local row matched by the record's id and stamps
 * the modification time in UTC. It then swaps the refreshed record into the repository's loaded
 * list, at the entry whose id matches the constructor's measurementId.
 */
package app.measurement4

import app.compose.util2.toLocalDateTime
import app.ui.common.toEventRecord
import com.amplifyframework.datastore.generated.model.AWSBodyMeasurement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

internal class MeasurementUpdateCollector(
    private val repository: MeasurementRepository,
    private val measurementId: String
) :
    FlowCollector<AWSBodyMeasurement> {

    override suspend fun emit(value: AWSBodyMeasurement) {
        val model = repository.localDataSource
            .updateBodyMeasurementTransaction(
                value = value.value.toDouble(),
                comment = value.comment,
                measurementDate = value.date.toDate().toLocalDateTime(),
                modifiedDate = Clock.System.now().toLocalDateTime(TimeZone.UTC),
                measurementId = value.id,
            ).toEventRecord()
        // A null state becomes an empty list here rather than staying null, so measurements starts
        // emitting. When no entry matches, index is -1 and nothing is replaced.
        repository.measurementsState.update {
            it.orEmpty().toMutableList().also { list ->
                val index = list.indexOfFirst { measurement -> measurement.measurementId == measurementId }
                if (index != -1) {
                    list[index] = model
                }
            }
        }
    }
}
