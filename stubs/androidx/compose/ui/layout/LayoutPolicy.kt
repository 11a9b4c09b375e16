// Stand-in for Jetpack Compose UI: measure policies only name the layout kind (Row, Column, Box) for the outline.
package androidx.compose.ui.layout

interface MeasurePolicy

/** The measure policy of a compiled layout node: [kind] is what the outline calls the node. */
class LayoutPolicy(val kind: String) : MeasurePolicy, E.w0_2, E.v_2 {
    companion object {
        @JvmField val Row = LayoutPolicy("Row")
        @JvmField val Column = LayoutPolicy("Column")
        @JvmField val Box = LayoutPolicy("Box")
    }
}
