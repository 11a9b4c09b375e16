package header

import api.model.LengthUnit
import api.model.UnitSystem
import app.items.KeyedItem
import measurement.BodyMeasurement

/** The details screen's header: the latest measurement, shown in the user's units. */
data class ResultHeaderState(
    val measurement: BodyMeasurement,
    val system: UnitSystem,
    val lengthSystem: LengthUnit,
) : KeyedItem {
    override val key: String get() = "ResultHeader${measurement.measurementId}"
}
