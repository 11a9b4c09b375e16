/*
 * Creates a new measurement in the diary passed through SavedStateHandle, then leaves the screen.
 */
package app.measurement2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

fun MeasurementViewModel.saveNewMeasurementCoroutine(
        date: LocalDate,
        value: Double,
        comment: String?,
    ) {
        viewModelScope.launch {
            // A missing diary_id throws IllegalStateException inside the coroutine, before
            // anything is saved.
            val diaryId = savedStateHandle.get<String>(key = "diary_id")
                ?: throw IllegalStateException("Diary id has to be passed")
            val measurementType = getMeasurementType()
            saveMeasurementUseCase.saveNewMeasurement(
                diaryId,
                measurementType,
                date,
                value,
                comment,
            )
            // Runs only after saveNewMeasurement returns, so the screen stays open while the save
            // suspends.
            composeNavigator.navigateUp()
        }
    }
