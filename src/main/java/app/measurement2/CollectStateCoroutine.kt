package app.measurement2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MeasurementViewModel.collectStateCoroutine() {
        viewModelScope.launch {
            // Every emitted event goes through onEvent while viewModelScope is active.
            measurementRepository.repository.measurements.collect { event ->
                onEvent(event = event)
            }
        }
    }
