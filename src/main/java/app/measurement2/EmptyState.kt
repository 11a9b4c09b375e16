/*
 * Screen state for a new entry: no stored measurement yet, only the date, type, unit settings and
 * a busy flag.
 */
package app.measurement2

import api.model.LengthUnit
import api.model.UnitSystem
import measurement.BodyMeasurementType
import kotlinx.datetime.LocalDate

data class EmptyState(
    val selectedDate: LocalDate,
    val measurementType: BodyMeasurementType,
    val measurementSystem: UnitSystem,
    val lengthMeasurementSystem: LengthUnit,
    val isProcessing: Boolean,
) : MeasurementScreenState
