/*
 * Labels an axis with its value truncated to an integer.
 */
package app.feature.homeworkout

import axis.AxisBase
import formatter.AxisValueFormatter

class IntAxisFormatter(val kind: Int) : AxisValueFormatter {

    override fun format(value: Float, axis: AxisBase): String =
        when (kind) {
            // Only exactly 8F is blanked, so 8.5 still shows as 8.
            0 -> if (value == 8F) "" else value.toInt().toString()
            else -> value.toInt().toString()
        }
}
