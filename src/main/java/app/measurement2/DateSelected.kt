/*
 * Event carrying a picked date; null means no date was chosen.
 */
package app.measurement2

import kotlinx.datetime.LocalDate

data class DateSelected(val date: LocalDate?) : MeasurementEvent
