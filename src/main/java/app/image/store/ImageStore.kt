package app.image.store

import android.graphics.Bitmap
import app.image.memory.MemoryCacheKey

/** Takes the bitmaps the strong memory cache does not keep. */
interface ImageStore {
    fun store(key: MemoryCacheKey, bitmap: Bitmap, attrs: Map<String, Any?>, size: Int)
}
