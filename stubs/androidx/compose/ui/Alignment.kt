// Stand-in for Jetpack Compose UI: Alignment constants (named only; nothing is laid out).
package androidx.compose.ui

interface Alignment {
    interface Horizontal
    interface Vertical

    companion object {
        @JvmField val TopStart = Align("TopStart")
        @JvmField val TopCenter = Align("TopCenter")
        @JvmField val TopEnd = Align("TopEnd")
        @JvmField val CenterStart = Align("CenterStart")
        @JvmField val Center = Align("Center")
        @JvmField val CenterEnd = Align("CenterEnd")
        @JvmField val BottomStart = Align("BottomStart")
        @JvmField val BottomCenter = Align("BottomCenter")
        @JvmField val BottomEnd = Align("BottomEnd")
        @JvmField val Top = Align("Top")
        @JvmField val CenterVertically = Align("CenterVertically")
        @JvmField val Bottom = Align("Bottom")
        @JvmField val Start = Align("Start")
        @JvmField val CenterHorizontally = Align("CenterHorizontally")
        @JvmField val End = Align("End")
    }
}

/** The one alignment class, under every alignment name. */
class Align(val name: String) : Alignment, Alignment.Horizontal, Alignment.Vertical, m0.d_2 {
    override fun toString() = name
}
