// Stand-in for the chart library's axis value formatter (not served here) under its invented name: an axis value's label.
package formatter

import axis.AxisBase

interface AxisValueFormatter {
    fun format(value: Float, axis: AxisBase): String
}
