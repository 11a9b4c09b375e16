package app.util

import android.graphics.Bitmap

object UiHelpers {
    /** The bytes the bitmap's pixels take in memory. */
    fun bitmapByteSize(bitmap: Bitmap): Int = bitmap.allocationByteCount
}
