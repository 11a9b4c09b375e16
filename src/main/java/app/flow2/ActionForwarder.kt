/*
 * Turns a picked value into a settings action and passes it to the view model; kind 0 expects a
 * UnitSystem, any other kind a LengthUnit.
 */
package app.flow2

import api.model.LengthUnit
import api.model.UnitSystem

class ActionForwarder(val owner: ComposeViewModel, val kind: Int): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val system = value as UnitSystem
                val action = MeasurementSelected(system)
                owner.onAction(action)
            }
            else -> {
                // Every non-zero kind lands here, so a value of another type throws
                // ClassCastException.
                val system = value as LengthUnit
                val action = LengthMeasurementSelected(system)
                owner.onAction(action)
            }
        }
    }
}
