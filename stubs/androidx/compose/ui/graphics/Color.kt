// Stand-in for Jetpack Compose UI graphics: Color (an ARGB long), shapes and painters as plain values.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: Long) {
    fun copy(alpha: Float): Color = Color((value and 0xFFFFFFL) or ((alpha * 255).toLong().coerceIn(0, 255) shl 24))
    val alpha: Float get() = ((value shr 24) and 0xFF) / 255f

    companion object {
        val Unspecified = Color(0L)
        val Transparent = Color(0x00000000L)
        val Black = Color(0xFF000000L)
        val White = Color(0xFFFFFFFFL)
        val Gray = Color(0xFF888888L)
        val LightGray = Color(0xFFCCCCCCL)
        val DarkGray = Color(0xFF444444L)
        val Red = Color(0xFFFF0000L)
        val Green = Color(0xFF00FF00L)
        val Blue = Color(0xFF0000FFL)
    }
}

fun Color(color: Int): Color = Color(color.toLong() and 0xFFFFFFFFL)
fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color =
    Color(((alpha * 255).toLong() shl 24) or ((red * 255).toLong() shl 16) or ((green * 255).toLong() shl 8) or (blue * 255).toLong())
fun Color.toArgb(): Int = value.toInt()

interface Shape
object RectangleShape : Shape

/** A brush of one color (text cursors). */
open class Brush
class SolidColor(val value: Color) : Brush()
