/*
 * Replaces a user's locally stored body measurements with a fetched remote list: every row for the
 * user is deleted, then each fetched record is inserted without an import id.
 */
package app.measurement4

import app.compose.util2.toLocalDateTime
import com.amplifyframework.datastore.generated.model.AWSBodyMeasurement
import kotlinx.coroutines.flow.FlowCollector

internal class MeasurementReplaceCollector(
    private val repository: MeasurementRepository,
    private val userId: String
) :
    FlowCollector<List<AWSBodyMeasurement>> {

    override suspend fun emit(value: List<AWSBodyMeasurement>) {
        // An empty list therefore leaves the user with no stored rows, and the in-memory state is
        // not changed here.
        repository.localDataSource.deleteBodyMeasurementsByUser(userId)
        value.forEach {
            repository.localDataSource
                .insertBodyMeasurement(
                    id = it.id,
                    importId = null,
                    userId = it.userId,
                    diaryId = it.diaryId,
                    type = it.type,
                    value = it.value.toDouble(),
                    comment = it.comment,
                    measurementDate = it.date.toDate().toLocalDateTime(),
                )
        }
    }
}
