package app.textfield

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import app.animation.AnimationVector
import app.animation.Easing
import app.animation.FloatTweenSpec
import app.animation.TextSource
import app.animation.spec.FloatSpecWrapper
import app.input.OffsetMapping
import app.packages.PackageInfoSource
import app.parsing.ParseException
import app.parsing.format.ErrorFormatting
import app.strings.TextConcat

/**
 * Scans a string and throws [ParseException] with offset details when a read would pass the
 * end. The same holder also validates a delegated [OffsetMapping], reads Google Play services
 * metadata for a [Context] and wraps a float tween animation.
 */
class TextScanner : OffsetMapping, TextSource {
    /**
     * endOffset and position change meaning by constructor. For a string they are the end and the
     * cursor; for a mapping, the original and transformed lengths; for a tween, the duration and
     * delay; for a Context, the cached version code and IID type.
     */
    override var endOffset: Int = 0

    override var position: Int = 0

    val source: Any

    constructor(context: Context) {
        position = 0
        source = context
    }

    /**
     * Scanning a string starts at position 0, the default.
     */
    constructor(content: String) {
        source = content
        endOffset = content.length
    }

    constructor(delegate: OffsetMapping, originalLength: Int, transformedLength: Int) {
        source = delegate
        endOffset = originalLength
        position = transformedLength
    }

    constructor(durationMillis: Int, delayMillis: Int, easing: Easing) {
        endOffset = durationMillis
        position = delayMillis
        source = FloatSpecWrapper(FloatTweenSpec(durationMillis, delayMillis, easing))
    }

    /**
     * Advance by the given number of offsets, throwing instead if that would pass the end.
     *
     * @param context the description of the thing being read for use in EOF error reporting.
     */
    fun advance(
        offsets: Int,
        context: String,
    ) {
        // Position may reach endOffset exactly. With length 10 and position 8, advancing 2
        // succeeds but advancing 3 throws.
        val next = position + offsets
        var end = endOffset
        if (next <= end) {
            position = next
            return
        }
        val message = "Unexpected end-of-doc while " + context
        // The excerpt shows up to three characters on each side, clipped to the text. At position
        // 8 of 10 it shows 5-9, with the caret three spaces in.
        val rangeStart = maxOf(0, position - 3)
        end--
        val rangeEnd = minOf(end, position + 3)
        val excerpt = (source as String).substring(rangeStart, rangeEnd + 1)
        // Hidden characters are shown as a middle dot so the excerpt stays readable in the
        // message.
        val shown = ErrorFormatting.hiddenChars.replace(excerpt, "\u00b7")
        val marker = " ".repeat(position - rangeStart) + "^"
        throw ParseException(
            TextConcat.concat(
                message,
                '\n',
                "At offset " + position + " (showing range " + rangeStart + "-" + rangeEnd + "):\n" + shown + "\n" + marker,
            ),
        )
    }

    /**
     * If the content following the current offset starts with the given pattern, skip over it and
     * return true, else return false.
     */
    fun consume(pattern: String): Boolean {
        val start = position
        val content = source as String
        var consumed = false
        // startsWith with an offset past the end returns false rather than throwing, so consume
        // never throws there.
        if (content.startsWith(pattern, start)) {
            position += pattern.length
            consumed = true
        }
        return consumed
    }

    /**
     * @return whether the content following the current offset starts with the given substring.
     */
    fun matches(substring: String): Boolean {
        // The comparison is clipped to the remaining text, so a substring longer than the rest
        // never matches.
        val length = minOf(substring.length, endOffset - position)
        return substringTo(position + length) == substring
    }

    override fun valueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector =
        (source as FloatSpecWrapper).valueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun mapToOriginal(offset: Int): Int {
        val original = (source as OffsetMapping).mapToOriginal(offset)
        // Only offsets within 0..transformed length are checked against the original length. Other
        // offsets are returned unchecked.
        if (offset >= 0 && offset <= position) {
            validateOriginalOffset(original, endOffset, offset)
        }
        return original
    }

    /**
     * Read the next character, throwing an exception at EOF, or advancing. This ensures we never
     * read past the end of the doc, or report positions past the end of the doc.
     *
     * @param context the description of the thing being read for use in EOF error reporting.
     */
    fun readChar(context: String): Char {
        val start = position
        val next = start + 1
        val content = source as String
        var end = endOffset
        // Returns the character at the old position, then moves past it; at the end it throws and
        // position stays put.
        if (next <= end) {
            position = next
            return content[start]
        }
        val message = "Unexpected end-of-doc while " + context
        val rangeStart = maxOf(0, position - 3)
        end--
        val rangeEnd = minOf(end, position + 3)
        val excerpt = content.substring(rangeStart, rangeEnd + 1)
        val shown = ErrorFormatting.hiddenChars.replace(excerpt, "\u00b7")
        val marker = " ".repeat(position - rangeStart) + "^"
        throw ParseException(
            TextConcat.concat(
                message,
                '\n',
                "At offset " + position + " (showing range " + rangeStart + "-" + rangeEnd + "):\n" + shown + "\n" + marker,
            ),
        )
    }

    /**
     * @return a substring starting at the current offset, ending just short of the first
     * occurrence of [terminator], or throwing if no such occurrence exists.
     *
     * @param context the description of the thing being read for use in EOF error reporting.
     */
    fun readUntil(
        terminator: String,
        context: String,
    ): String {
        val start = position
        val content = source as String
        // Position stops at the start of the terminator, not after it. A terminator at the current
        // offset yields an empty string.
        val found = content.indexOf(terminator, start)
        if (found >= 0) {
            val result = substringTo(found)
            position = found
            return result
        }
        val message = "Unexpected end-of-doc while " + context
        val rangeStart = maxOf(0, position - 3)
        val rangeEnd = minOf(endOffset - 1, position + 3)
        val excerpt = content.substring(rangeStart, rangeEnd + 1)
        val shown = ErrorFormatting.hiddenChars.replace(excerpt, "\u00b7")
        val marker = " ".repeat(position - rangeStart) + "^"
        throw ParseException(
            TextConcat.concat(
                message,
                '\n',
                "At offset " + position + " (showing range " + rangeStart + "-" + rangeEnd + "):\n" + shown + "\n" + marker,
            ),
        )
    }

    override fun velocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector =
        (source as FloatSpecWrapper).velocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    /**
     * Advance back by one offset.
     *
     * @param context the description of the thing being read for use in EOF error reporting.
     */
    fun rewind(context: String) {
        var current = position
        var end = endOffset
        // Steps back one whenever the result does not exceed endOffset.
        if (current - 1 <= end) {
            current--
            position = current
            return
        }
        val message = "Unexpected end-of-doc while " + context
        val rangeStart = maxOf(0, position - 3)
        end--
        val rangeEnd = minOf(end, position + 3)
        val excerpt = (source as String).substring(rangeStart, rangeEnd + 1)
        val shown = ErrorFormatting.hiddenChars.replace(excerpt, "\u00b7")
        val marker = " ".repeat(position - rangeStart) + "^"
        throw ParseException(
            TextConcat.concat(
                message,
                '\n',
                "At offset " + position + " (showing range " + rangeStart + "-" + rangeEnd + "):\n" + shown + "\n" + marker,
            ),
        )
    }

    override fun mapToTransformed(offset: Int): Int {
        val transformed = (source as OffsetMapping).mapToTransformed(offset)
        // Only offsets within 0..original length are checked against the transformed length.
        if (offset >= 0 && offset <= endOffset) {
            validateTransformedOffset(transformed, position, offset)
        }
        return transformed
    }

    /**
     * @return a substring starting at the current offset, ending just short of [endOffset].
     */
    fun substringTo(endOffset: Int): String = (source as String).substring(position, endOffset)

    /**
     * @return the installed Google Play services version code, read once and cached.
     */
    @Synchronized
    fun gmsVersionCode(): Int {
        // Zero means not yet read. If the package is missing, the value stays 0 and the lookup
        // runs again on the next call.
        if (endOffset == 0) {
            var info: PackageInfo?
            try {
                info = PackageInfoSource.forContext(source as Context).getPackageInfo(0, "com.google.android.gms")
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("Metadata", "Failed to find package " + e.toString())
                info = null
            }
            if (info != null) {
                endOffset = info.versionCode
            }
        }
        return endOffset
    }

    /**
     * @return the cached instance ID implementation type, or 0 without Google Play services
     * permission.
     */
    @Synchronized
    fun iidImplementationType(): Int {
        // Zero means uncached. The missing-permission path returns 0 without caching, so it is
        // checked again on later calls.
        val cached = position
        if (cached != 0) {
            return cached
        }
        val context = source as Context
        val packageManager = context.packageManager
        // checkPermission returns -1 (PERMISSION_DENIED) when the permission is not granted.
        if (PackageInfoSource.forContext(context).context.packageManager
                .checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1
        ) {
            Log.e("Metadata", "Google Play services missing or without correct permission.")
            return 0
        }
        val intent = Intent("com.google.iid.TOKEN_REQUEST")
        intent.setPackage("com.google.android.gms")
        val receivers = packageManager.queryBroadcastReceivers(intent, 0)
        // Found receivers or not, the cached result is 2; only the fallback log differs.
        if (receivers != null && !receivers.isEmpty()) {
            position = 2
            return 2
        }
        Log.w("Metadata", "Failed to resolve IID implementation package, falling back")
        position = 2
        return 2
    }
}
