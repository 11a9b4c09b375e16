/*
 * Holds one home history row's measurements and unit settings; its key joins the class's simple
 * name with the measurement list's string form.
 */
package app.home.ui

import app.items.KeyedItem
import measurement.BodyMeasurement
import api.model.LengthUnit
import api.model.UnitSystem

data class HomeMeasurementHistoryItemViewState(
    val measurements: List<BodyMeasurement>,
    val measurementSystem: UnitSystem,
    val lengthMeasurementSystem: LengthUnit
) : KeyedItem {
    override val key: String
        get() = HomeMeasurementHistoryItemViewState::class.java.simpleName + measurements
}
