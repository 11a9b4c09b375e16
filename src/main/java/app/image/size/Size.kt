package app.image.size

enum class ScaleMode { FILL, FIT }

/** One side of a target size in pixels; [UNDEFINED] when not known. */
data class SizeDimension(val px: Int) {
    companion object {
        @JvmField val UNDEFINED = SizeDimension(-1)
    }
}

data class TargetSize(val width: SizeDimension, val height: SizeDimension)
