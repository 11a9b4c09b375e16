/*
 * Screen state while editing a stored measurement: the same fields as the new-entry state plus the
 * BodyMeasurement being edited.
 */
package app.measurement2

import api.model.LengthUnit
import api.model.UnitSystem
import measurement.BodyMeasurement
import measurement.BodyMeasurementType
import kotlinx.datetime.LocalDate

data class FilledState(
    val selectedDate: LocalDate,
    val measurementType: BodyMeasurementType,
    val measurementSystem: UnitSystem,
    val lengthMeasurementSystem: LengthUnit,
    val bodyMeasurement: BodyMeasurement,
    val isProcessing: Boolean,
) : MeasurementScreenState
