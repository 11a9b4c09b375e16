/*
 * Action that makes HomeViewModel open one body measurement's details.
 */
package home.navigation

import measurement.BodyMeasurement

data class OpenMeasurementDetails(
    val measurement: BodyMeasurement
) : EmptyFlowValue
