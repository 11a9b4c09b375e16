/*
 * Action carrying the length unit the user picked, for ComposeViewModel.
 */
package app.flow2

import api.model.LengthUnit

data class LengthMeasurementSelected(val system: LengthUnit): ComposeAction
