// Stand-in for Jetpack Compose UI graphics: Painter (what it paints: a resource id or a vector name).
package androidx.compose.ui.graphics.painter

open class Painter(val name: String) : y0.b_2, graphics.IconPainter {
    override fun toString() = name
}
