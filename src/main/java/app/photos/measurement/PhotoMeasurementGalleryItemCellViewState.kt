/*
 * Pairs a single date with a list of photo measurements as an immutable gallery cell state.
 */
package app.photos.measurement

import kotlinx.datetime.LocalDate
import measurement.PhotoMeasurement

data class PhotoMeasurementGalleryItemCellViewState(
    val date: LocalDate,
    val photos: List<PhotoMeasurement>
)
