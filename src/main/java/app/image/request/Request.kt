/*
 * Data of one image load: LoadRequest holds the caller's settings with defaults, DecodeOptions the
 * values one decode runs with, adding a color space, target size and disk cache key, and
 * LoadErrorResult pairs a failed request with its cause and an optional drawable.
 */
package app.image.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.Drawable
import app.image.size.ScaleMode
import app.image.size.TargetSize

/**
 * readEnabled is true only for ENABLED.
 */
enum class CacheRule(val readEnabled: Boolean) { ENABLED(true), DISABLED(false) }

/**
 * By default: ARGB_8888, hardware allowed, no RGB_565, premultiplied alpha, FIT scaling, inexact
 * sizes accepted, every cache enabled.
 */
class LoadRequest(
    val context: Context,
    val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    val allowHardware: Boolean = true,
    val allowRgb565: Boolean = false,
    val premultipliedAlpha: Boolean = true,
    val scale: ScaleMode = ScaleMode.FIT,
    val exactSize: Boolean = false,
    val headers: Map<String, String> = emptyMap(),
    val tags: Map<Class<*>, Any> = emptyMap(),
    val parameters: Map<String, Any?> = emptyMap(),
    val memoryCachePolicy: CacheRule = CacheRule.ENABLED,
    val diskCachePolicy: CacheRule = CacheRule.ENABLED,
    val networkCachePolicy: CacheRule = CacheRule.ENABLED,
)

/** How one image is decoded. */
class DecodeOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: TargetSize,
    val scale: ScaleMode,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCacheKey: String?,
    val headers: Map<String, String>,
    val tags: Map<Class<*>, Any>,
    val parameters: Map<String, Any?>,
    val memoryCachePolicy: CacheRule,
    val diskCachePolicy: CacheRule,
    val networkCachePolicy: CacheRule,
)

class LoadErrorResult(val drawable: Drawable?, val request: LoadRequest, val throwable: Throwable)
