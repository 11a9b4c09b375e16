package app.image.memory

import android.graphics.Bitmap
import androidx.collection.LruCache

/** The key an image is cached under. */
data class MemoryCacheKey(val key: String, val extras: Map<String, String> = emptyMap())

/** A cached bitmap with its extras and its size in bytes. */
class ImageCacheEntry(val bitmap: Bitmap, val extras: Map<String, Any?>, val size: Int)

/** What a cache lookup returns. */
class ImageCacheResult(val bitmap: Bitmap, val extras: Map<String, Any?>)

interface MemoryCacheStore {
    fun getFromCache(key: MemoryCacheKey): ImageCacheResult?
    fun putInCache(key: MemoryCacheKey, bitmap: Bitmap, attrs: Map<String, Any?>)
    fun trimCache(level: Int)
}

/** A strong cache of at most [maxSize] bytes, held by [owner]. */
class ImageLruCache(maxSize: Int, val owner: MemoryCacheStore) : LruCache<MemoryCacheKey, ImageCacheEntry>(maxSize) {
    override fun sizeOf(key: MemoryCacheKey, value: ImageCacheEntry) = value.size
}
