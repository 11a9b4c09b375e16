// Stand-in for the Vico chart library's horizontal dimensions under an invented name (charts.*).
package charts

interface HorizontalDimensions {
    val xSpacing: Float
}
