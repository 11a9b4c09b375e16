/*
 * Updates the stored measurement whose id was passed through SavedStateHandle, then leaves the
 * screen. It loads the record locally and builds an UpdateMeasurementAction from that record's
 * user, diary and type plus the new value, date and comment. It runs the action in a flow and
 * passes what it emits to MeasurementUpdateCollector.
 */
package app.measurement2

import app.measurement4.MeasurementUpdateCollector
import app.measurement.sync.UpdateMeasurementAction
import app.ui.common.toEventRecord
import app.util.toJavaDate
import com.amplifyframework.datastore.generated.model.AWSBodyMeasurement
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

fun MeasurementViewModel.updateMeasurementCoroutine(
        date: LocalDate,
        value: Double,
        comment: String?,
    ) {
        viewModelScope.launch {
            // Without measurement_id the coroutine ends quietly, with no update and no navigation.
            val measurementId = savedStateHandle.get<String>(key = "measurement_id")
                ?: return@launch
            val repository = measurementSource.repository
            val bodyMeasurement = repository.localDataSource
                .getBodyMeasurement(measurementId)
                .toEventRecord()
            val measurementType = bodyMeasurement.type
            // A null comment is sent as an empty string.
            val useCase = UpdateMeasurementAction(
                bodyMeasurement.userId,
                bodyMeasurement.diaryId,
                measurementType.identifier,
                value,
                date.toJavaDate(),
                comment.orEmpty(),
                measurementId,
            )
            // flowOn moves only the request to Dispatchers.IO; collection and navigateUp stay on
            // viewModelScope's dispatcher.
            flow<AWSBodyMeasurement> { useCase(this as FlowCollector<Any?>) }
                .flowOn(Dispatchers.IO)
                .collect(MeasurementUpdateCollector(repository, measurementId))
            // Reached only after the flow completes; an exception from the action or the collector
            // ends the coroutine before navigating.
            composeNavigator.navigateUp()
        }
    }
