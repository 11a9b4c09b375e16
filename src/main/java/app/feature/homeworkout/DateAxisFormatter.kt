/*
 * Turns a chart axis value into a two-line label by truncating it to an index into entries and
 * formatting the dates found there with Y_2. Kind 0 reads a start and end date. Other kinds read
 * one dateTime. Values outside the list get an empty label.
 */
package app.feature.homeworkout

import axis.AxisBase
import com.sun.jna.Y_2
import formatter.AxisValueFormatter
import app.measure.DateEntry

// kind 0 formats HomeWorkoutRateEntry ranges, any other kind formats DateEntry days.
class DateAxisFormatter(
    val entries: List<Any?>,
    val kind: Int,
) : AxisValueFormatter {

    override fun format(value: Float, axis: AxisBase): String =
        when (kind) {
            0 -> formatWorkoutRate(value)
            else -> formatMeasurement(value)
        }

    private fun formatWorkoutRate(value: Float): String {
        val index = value.toInt()
        // The float is checked, not the index. So -0.5, which truncates to 0, is rejected, while
        // 2.9 with three entries passes as index 2.
        if (value < 0F || value >= entries.size) return ""

        // The cast throws if the entry is null or of another type.
        val entry = entries[index] as HomeWorkoutRateEntry
        val startMonth = Y_2.N("MMM", entry.startDate)
        val endMonth = Y_2.N("MMM", entry.endDate)
        val startDay = Y_2.N("d", entry.startDate)
        val endDay = Y_2.N("d", entry.endDate)
        // For example, 3 to 9 of one month gives "3 - 9" over the month, while a range across
        // months gives each day with its own month.
        return if (startMonth == endMonth) {
            "$startDay - $endDay\n$startMonth"
        } else {
            "$startDay $startMonth -\n$endDay $endMonth"
        }
    }

    private fun formatMeasurement(value: Float): String {
        val index = value.toInt()
        if (value < 0F || value >= entries.size) return ""

        val entry = entries[index] as DateEntry
        return "${Y_2.M(entry.dateTime, "d")}\n${Y_2.M(entry.dateTime, "MMM")}"
    }
}
