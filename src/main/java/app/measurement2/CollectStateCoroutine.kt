package app.measurement2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MeasurementViewModel.collectStateCoroutine() {
        viewModelScope.launch {
            // Each emitted list sets the screen state (kind 11) while viewModelScope is active.
            measurementRepository.repository.measurements.collect { applyMeasurements(it) }
        }
    }
