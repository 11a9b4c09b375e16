/*
 * Screen state for picking photos: the chosen date, the photo cells, a limit value and whether a
 * submit is in progress.
 */
package app.workout.details

import kotlinx.datetime.LocalDate
import app.ui.picker.PhotoMeasurementPickerCellViewState

data class PhotoPickerViewState(
    val selectedDate: LocalDate,
    val photos: List<PhotoMeasurementPickerCellViewState>,
    val limit: Int,
    val isProcessing: Boolean
) {
    override fun toString(): String =
        "ViewState(selectedDate=$selectedDate, photos=$photos, limit=$limit, isProcessing=$isProcessing)"
}
