package Fc

/** A slice of the pie chart and its legend row: its label, its value in percent and its color. */
data class ChartEntry(val label: String, val value: Float, val color: Long)
