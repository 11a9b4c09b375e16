package app.diary.measurements

import app.measurement.MeasurementViewState
import diary.Diary
import java.time.LocalDate

/**
 * The overview: one row per measurement type, or only the selected type's row with the dates its
 * values span; the types that have values can be chosen.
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
