// Stand-in for Jetpack Compose UI geometry: offsets, sizes and rectangles as plain values.
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float) {
    companion object { val Zero = Offset(0f, 0f) }
}

data class Size(val width: Float, val height: Float)

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun contains(offset: Offset) = offset.x >= left && offset.x < right && offset.y >= top && offset.y < bottom
}
