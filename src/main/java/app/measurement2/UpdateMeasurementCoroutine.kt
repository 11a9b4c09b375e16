package app.measurement2

import app.mapper.getBodyMeasurement
import app.measurement4.MeasurementUpdateCollector
import app.measurement.sync.UpdateMeasurementAction
import app.network.RequestFlow
import app.util.toJavaDate
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

fun MeasurementViewModel.updateMeasurementCoroutine(
        date: LocalDate,
        value: Double,
        comment: String?,
    ) {
        viewModelScope.launch {
            // Without measurement_id the coroutine ends without saving or navigating back.
            val measurementId = savedStateHandle.get<String>(key = "measurement_id")
                ?: return@launch
            val repository = measurementSource.repository
            // The stored measurement supplies diary, user and type; date, value and comment come
            // from the event.
            val bodyMeasurement = repository.localDataSource
                .replaceForUser(measurementId)
                .getBodyMeasurement()
            val measurementType = bodyMeasurement.type
            val useCase = UpdateMeasurementAction(
                bodyMeasurement.diaryId,
                bodyMeasurement.userId,
                measurementType.identifier,
                value,
                date.toJavaDate(),
                comment,
                measurementId,
                null,
            )
            // flowOn moves only the request to Dispatchers.IO; collection and popBackStack stay on
            // viewModelScope's dispatcher.
            RequestFlow(useCase)
                .flowOn(Dispatchers.IO)
                .collect(MeasurementUpdateCollector(repository, measurementId))
            composeNavigator.popBackStack()
        }
    }
