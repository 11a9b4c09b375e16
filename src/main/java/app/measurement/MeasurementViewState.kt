/*
 * Immutable view state for one body-measurement row, pairing a measurement type with its optional
 * value and the unit systems used to show it. Equality and hash cover the same four fields that
 * make up the key, with a null measurement hashing as 0.
 */
package app.measurement

import api.model.LengthUnit
import api.model.UnitSystem
import app.items.KeyedItem
import measurement.BodyMeasurement
import measurement.BodyMeasurementType

class MeasurementViewState internal constructor(
    val type: BodyMeasurementType,
    val measurement: BodyMeasurement?,
    val measurementSystem: UnitSystem,
    val lengthMeasurementSystem: LengthUnit,
) : KeyedItem {
    /**
     * Joins the text of all four values with no separators; a null measurement appears as the text
     * "null" inside the key.
     */
    override val key: String =
        "$type$measurement$measurementSystem$lengthMeasurementSystem"

    /** Whether the type has a value. */
    fun isNotEmpty(): Boolean = measurement != null

    override fun equals(other: Any?): Boolean {
        return this === other || other is MeasurementViewState &&
                type == other.type &&
                measurement == other.measurement &&
                measurementSystem == other.measurementSystem &&
                lengthMeasurementSystem == other.lengthMeasurementSystem
    }

    override fun hashCode(): Int {
        return (((type.hashCode() * 31 + (measurement?.hashCode()
            ?: 0)) * 31 + measurementSystem.hashCode()) * 31 + lengthMeasurementSystem.hashCode())
    }

    override fun toString(): String {
        return "MeasurementListItemCellViewState(" +
                "type=$type, " +
                "measurement=$measurement, " +
                "measurementSystem=$measurementSystem, " +
                "lengthMeasurementSystem=$lengthMeasurementSystem" +
                ")"
    }
}
