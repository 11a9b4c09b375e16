package app.diary.measurements

import app.measurement.MeasurementViewState
import diary.Diary
import java.time.LocalDate

/**
 * The overview: one row per measurement type. After a refresh it shows the selected type, the
 * types that have values and the dates those values span.
 */
data class MeasurementsUiState(
    val measurements: List<MeasurementViewState>,
    val isLoading: Boolean,
    val selectedDiary: Diary? = null,
    val availableMeasurements: List<MeasurementViewState> = emptyList(),
    val selectedMeasurement: MeasurementType? = null,
    val min: LocalDate? = null,
    val max: LocalDate? = null,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
)
