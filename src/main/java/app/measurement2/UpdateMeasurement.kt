/*
 * Event asking to save the entered value, date and optional comment.
 */
package app.measurement2

import kotlinx.datetime.LocalDate

data class UpdateMeasurement(
    val date: LocalDate,
    val value: Double,
    val comment: String?,
) : MeasurementEvent
