// Stand-in for the chart library's axis under its invented name: what a formatter is handed with each value.
package axis

open class AxisBase
