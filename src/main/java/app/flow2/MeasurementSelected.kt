/*
 * Action carrying the chosen unit system, which ComposeViewModel stores on the user.
 */
package app.flow2

import api.model.UnitSystem

data class MeasurementSelected(val system: UnitSystem): ComposeAction
