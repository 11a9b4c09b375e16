/*
 * Gathers static helpers in one companion: checked long and int arithmetic, a bit-mixing hash, and
 * string, path and URL helpers. It also holds conversions between HTTP body and request shapes, a
 * channel factory, theme attribute lookups and typeface synthesis, Compose functions for the menu,
 * details, top bar, workout and timer screens, and a routine that cancels stored work along with
 * its dependents. No helper keeps state between calls; each works only on its arguments and what
 * it looks up from them. The Compose functions share one shape: they fold per-argument checks into
 * a dirty bit set and may call comp.L() instead of building their body. They emit layout nodes,
 * reuse click lambdas returned by comp.H() (building new ones and passing them to comp.b0() only
 * when a check reports a change), and end by giving the object from comp.s() a lambda that calls
 * the same function again with changed or 1.
 */
package app.common

import E.u0_2
import E.y0_2
import Na.J_2
import S.I2_2
import S.L_2
import S.W_2
import S.w1_2
import Z4.G_2
import Zb.H_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Looper
import android.util.TypedValue
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.work.impl.WorkDatabase_Impl
import card.CardViewState
import com.sun.jna.Y_2
import details.DetailsAction
import details.DetailsContentState
import details.DetailsDialogContent
import details.DetailsDialogState
import details.DetailsEffect
import details.DetailsSheetState
import details.DetailsSingletons
import details.DetailsState
import details.DetailsViewModel
import exercise.Exercise
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import menu.MenuSingletons
import menu.MenuViewModel
import panel.PanelContent
import panel.PanelState
import shared.OverlayBadges
import shared.PlatformSpanBlock
import theme.AppColors
import theme.AppTypography
import timer.TimerSingletons
import timer.TimerState
import topbar.NavigationType
import topbar.TopBarModel
import topbar.TopBarSingletons
import workout.WorkoutViewState
import z.c0_2

abstract class CommonUtils
{
    // Selects the form that toString() produces.
    @JvmField
    val variant: Int = 18

    // Because variant is a val set to 18 at construction, every instance takes the first branch
    // and prints its runtime class's simple name; super.toString() would be reached only if
    // variant held another value.
    override fun toString(): String {
        return when (variant) {
            // simpleName is null for an anonymous subclass, and "SerialKind" is printed in that
            // case.
            18 -> this::class.simpleName ?: "SerialKind"
            else -> super.toString()
        }
    }

    companion object {

        /**
         * For a negative dividend the quotient is rounded down by moving the dividend one step
         * toward zero before the truncating division and subtracting one afterwards; a
         * non-negative dividend uses plain division. A zero divisor throws ArithmeticException
         * from the division.
         */
        @JvmStatic
        fun floorDiv(dividend: Long, divisor: Long): Long {
            // With divisor 2: dividend 7 gives 3; dividend -7 gives (-6)/2 - 1 = -4, where plain
            // -7/2 would give -3; dividend -6 gives (-5)/2 - 1 = -2 - 1 = -3, the same as -6/2.
            return if (dividend >= 0L) dividend / divisor else (dividend + 1L) / divisor - 1L
        }

        /**
         * The argument order is divisor first, value second. The divisor is widened to Long, and
         * because the first remainder is smaller in size than the divisor, adding the divisor to
         * it stays within Long range.
         */
        @JvmStatic
        fun floorMod(divisor: Int, value: Long): Int {
            val wideDivisor = divisor.toLong()
            // Adding the divisor after the first % lifts a negative remainder into range, and the
            // second % folds the non-negative case back. For divisor 3, value -7 goes -1, then 2,
            // then 2; value 7 goes 1, then 4, then 1. A zero divisor throws ArithmeticException.
            return ((value % wideDivisor + wideDivisor) % wideDivisor).toInt()
        }

        // With checkEachLabel set, every dot-separated label has to be valid on its own.
        @JvmStatic
        fun isValidHostname(value: String?, checkEachLabel: Boolean): Boolean {
            if (value == null) {
                return false
            }
            // Without label checks the whole string, dots included, goes to Q5.a_2.l0 in a single
            // call; a null value has already been rejected above.
            if (!checkEachLabel) {
                return Q5.a_2.l0(value)
            }
            // split keeps empty pieces, so "a..b" or a trailing dot yields an empty label that is
            // passed to Q5.a_2.l0 like any other; the result is true only if every label passes.
            val labels = value.split('.')
            return labels.all { Q5.a_2.l0(it) }
        }

        /**
         * Runs a PlatformSpanBlock for platform inside a coroutine context that carries span
         * t5.f_2.b plus a parent element chosen from the caller's context. It records on that span
         * how the run ended. The block's result is returned as is; an exception is recorded and
         * then rethrown unchanged.
         */
        @JvmStatic
        suspend fun runInInternalSpan(platform: x5.q_2): Any? {
            var parentContext: CoroutineContext = EmptyCoroutineContext
            // Both calls receive the current coroutine context; their return values are not used.
            u4.b_2.w(coroutineContext).c()
            J3.e_2.T(coroutineContext)
            val span = t5.f_2.b
            try {
                val telemetryElement = coroutineContext[o5.h_2.b] as o5.h_2?
                val telemetryContext = telemetryElement?.a
                // The parent comes from p5.a_2.a only when the context holds an o5.h_2 element
                // whose a is set and whose b() is non-null. Otherwise a p5.f_2 element already in
                // the context is reused, and with neither the parent stays EmptyCoroutineContext.
                val parentSpan = if (telemetryContext != null && telemetryContext.b() != null) {
                    p5.a_2.a
                } else {
                    null
                }
                if (parentSpan != null) {
                    parentContext = p5.f_2(parentSpan)
                } else {
                    val existing = coroutineContext[p5.f_2.b] as p5.f_2?
                    if (existing != null) {
                        parentContext = existing
                    }
                }
                // plus puts parentContext on the right, so where it and t5.h_2(span) share a key,
                // the parent's element wins.
                val spanContext = t5.h_2(span).plus(parentContext)
                return withContext(spanContext, PlatformSpanBlock(span, null, platform))
            } catch (failure: Exception) {
                // A CancellationException is tagged on the span through Q5.a_2.z0 with "cancelled"
                // and true instead of getting the ERROR status. Every other exception sets
                // t5.d_2.ERROR and is passed to Q5.a_2.u0 with the span.
                if (failure is CancellationException) {
                    Q5.a_2.z0(span, "cancelled", true)
                } else {
                    span.b(t5.d_2.ERROR)
                    Q5.a_2.u0(span, failure)
                }
                // Rethrowing keeps cancellation intact; swallowing a CancellationException here
                // would let the calling coroutine carry on as if the block had finished.
                throw failure
            }
        }

        /**
         * Emits one log record at level through the logger found for sourceComponent. The record
         * carries the optional throwable, the lazily built message and every entry of the q5.k_2
         * element's map from context.
         */
        @JvmStatic
        fun logWithLevel(
            context: CoroutineContext,
            level: q5.c_2,
            sourceComponent: String?,
            throwable: Throwable?,
            message: () -> String,
        ) {
            val logger = u4.b_2.w(context).d().c(sourceComponent)
            // Returning before the builder exists means message is never invoked when
            // logger.c(level) is false, so building the text costs nothing for a rejected level.
            if (!logger.c(level)) {
                return
            }
            // A context without a q5.k_2 element, or one whose map is null, contributes no
            // attributes.
            val contextAttributes = (context[q5.k_2.b] as q5.k_2?)?.a ?: emptyMap<Any?, Any?>()
            val span = Q4.c_2.I(context)
            if (span != null) {
                (span as t5.e_2).a
            }
            val builder = logger.b(level)
            if (throwable != null) {
                builder.b(throwable)
            }
            builder.h(message)
            for ((key, value) in contextAttributes) {
                // Each key is cast to String, so a map holding a non-String key throws
                // ClassCastException here, after the message is set but before builder.a() runs.
                builder.i(value, key as String)
            }
            // builder.a() comes last, after the throwable, message and attributes are all on the
            // builder.
            builder.a()
        }

        /**
         * Resolves the logger the same way as logWithLevel and wraps it in a q5.a_2 together with
         * the context and component name; no level check happens here.
         */
        @JvmStatic
        fun createLogger(context: CoroutineContext, sourceComponent: String?): q5.a_2 {
            val logger = u4.b_2.w(context).d().c(sourceComponent)
            return q5.a_2(context, logger, sourceComponent)
        }

        /**
         * Replaces a leading tilde with the user's home directory. A path whose trimmed form does
         * not start with a tilde, including one with a tilde further in, is returned unchanged.
         */
        @JvmStatic
        fun expandHomePath(path: String, platform: x5.q_2): String {
            if (!path.trim().startsWith('~')) {
                return path
            }
            val platformProvider = platform as x5.x_2
            val osInfo = platformProvider.b()
            // On "Unknown" and "Windows" the lookup tries HOME, then USERPROFILE, then HOMEDRIVE
            // joined with HOMEPATH (only when both are set), then the user.home system property.
            // Other systems try HOME and then user.home. If every source is null an
            // IllegalStateException is thrown.
            val home = when (osInfo.a.name) {
                "Unknown", "Windows" -> {
                    platformProvider.a("HOME")
                        ?: platformProvider.a("USERPROFILE")
                        ?: run {
                            val homeDrive = platformProvider.a("HOMEDRIVE")
                            val homePath = platformProvider.a("HOMEPATH")
                            if (homeDrive != null && homePath != null) homeDrive + homePath else null
                        }
                        ?: System.getProperty("user.home")
                }

                else -> {
                    platformProvider.a("HOME")
                        ?: System.getProperty("user.home")
                }
            } ?: throw IllegalStateException("Unable to determine user home directory")

            // The first character is dropped and the rest appended verbatim: with HOME set to
            // /home/u, "~/data" becomes "/home/u/data" and "~" alone becomes "/home/u".
            return home + path.substring(1)
        }

        /**
         * Parses url and reduces it to an H4.a_2 of scheme name, host with optional port, path,
         * path with a trailing slash, and whether the host is a c5.d_2. A null url and any
         * exception from parsing both give null, so callers cannot tell those two cases apart.
         */
        @JvmStatic
        fun parseUrl(url: String?): H4.a_2? {
            if (url == null) return null

            val parsed = try {
                d5.n_2.b(d5.o_2.i, url)
            } catch (_: Exception) {
                return null
            }

            val builder = StringBuilder()
            val host = parsed.b
            builder.append(J_2.N(host))
            val scheme = parsed.a
            val defaultPort = scheme.b
            val port = parsed.c
            // The port is written only when it differs from the scheme's b. If b is 443, a URL on
            // port 443 yields just the host, while port 8443 yields "host:8443".
            if (port != defaultPort) {
                builder.append(":$port")
            }
            val hostAndPort = builder.toString()
            val path = parsed.d.toString()
            // The path "/a/b" gives "/a/b/", "/a/b/" stays as is, and an empty path becomes "/".
            val pathWithSlash = if (path.endsWith("/")) path else "$path/"
            val isIpAddress = host is c5.d_2
            return H4.a_2(scheme.a, hostAndPort, path, pathWithSlash, isIpAddress)
        }

        @JvmStatic
        suspend fun getStreamInputBytes(body: N4.t_2): ByteArray? {
            // The read depends on the body type. An r_2 gives null, an o_2 its bytes directly, and
            // a p_2 channel is drained through Z4.s_2. An s_2 source is read inside withContext on
            // Dispatchers.IO rather than on the caller's dispatcher. Any other type throws
            // I5.f_2(0).
            return when (body) {
                is N4.r_2 -> null
                is N4.o_2 -> body.b()
                is N4.p_2 -> Z4.s_2.g(body.readFrom()).g()
                is N4.s_2 -> withContext(Dispatchers.IO, G_2(body.readFrom(), null)) as ByteArray
                else -> throw I5.f_2(0)
            }
        }

        /**
         * Throws NullPointerException with the name in the text, as in "token must not be null"; a
         * non-null value passes without effect.
         */
        @JvmStatic
        fun checkNotNull(value: Any?, name: String) {
            if (value == null) {
                throw NullPointerException("$name must not be null")
            }
        }

        /**
         * Looks attributeId up in the context's theme with reference resolution on, so an
         * attribute that points at another resource yields the final value; null means the theme
         * does not define it.
         */
        @JvmStatic
        fun resolveThemeAttribute(context: Context, attributeId: Int): TypedValue? {
            val value = TypedValue()
            val resolved = context.theme.resolveAttribute(attributeId, value, true)
            return if (resolved) value else null
        }

        /**
         * Falls back to defaultValue when the attribute is missing or its resolved type is not 18;
         * a type-18 value is true for any non-zero data.
         */
        @JvmStatic
        fun resolveThemeBoolean(context: Context, attributeId: Int, defaultValue: Boolean): Boolean {
            val extracted = resolveThemeAttribute(context, attributeId)
            if (extracted != null && extracted.type == 18) {
                return extracted.data != 0
            }
            return defaultValue
        }

        /**
         * Like resolveThemeAttribute but fails loudly. A missing attribute throws
         * IllegalArgumentException, and the message names componentName and the attribute's
         * resource name from context.resources, pointing at the exact theme entry to add.
         */
        @JvmStatic
        fun requireThemeAttribute(attributeId: Int, context: Context, componentName: String): TypedValue {
            val extracted = resolveThemeAttribute(context, attributeId)

            if (extracted == null) {
                throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        componentName, context.resources.getResourceName(attributeId)
                    )
                )
            }

            return extracted
        }

        /**
         * Overflow is possible only when both operands share a sign, and it shows as a sum whose
         * sign differs from theirs; that is what the two xor tests check.
         */
        @JvmStatic
        fun addExact(first: Long, second: Long): Long {
            val sum = first + second
            // For Long.MAX_VALUE + 1 the sum wraps to Long.MIN_VALUE; first xor sum is negative
            // and first xor second is non-negative, so it throws. For 5 + (-3) the operands differ
            // in sign and the check cannot fire.
            if ((first xor sum) < 0L && (first xor second) >= 0L) {
                throw ArithmeticException("Addition overflows a long: $first + $second")
            }
            return sum
        }

        /**
         * The product is formed in Long, where any two Int factors fit, and then range-checked.
         * 65536 * 65536 = 4294967296 exceeds 2147483647 and throws, while 46340 * 46340 =
         * 2147395600 fits and is returned.
         */
        @JvmStatic
        fun multiplyExactInt(first: Int, second: Int): Int {
            val product = first.toLong() * second
            if (product < -2147483648L || product > 2147483647L) {
                throw ArithmeticException("Multiplication overflows an int: $first * $second")
            }
            return product.toInt()
        }

        /**
         * The argument order is factor first, value second. The factors -1, 0 and 1 are answered
         * without multiplying: 0 returns 0, 1 returns value, and -1 negates value.
         */
        @JvmStatic
        fun multiplyExactByInt(factor: Int, value: Long): Long {
            if (factor != -1) {
                if (factor != 0) {
                    if (factor != 1) {
                        val wideFactor = factor.toLong()
                        val product = value * wideFactor
                        // Dividing the wrapped product by the factor gives value back only when
                        // nothing overflowed. Value 2^62 times 2 wraps to Long.MIN_VALUE, which
                        // divided by 2 is -2^62, not 2^62, so it throws.
                        if (product / wideFactor != value) {
                            throw ArithmeticException("Multiplication overflows a long: $value * $factor")
                        }
                        return product
                    }
                    return value
                }
                return 0L
            }
            // Negating Long.MIN_VALUE wraps back to itself, and a division check could not see it
            // because Long.MIN_VALUE / -1 also gives Long.MIN_VALUE; that is why -1 gets this
            // explicit test.
            if (value == Long.MIN_VALUE) {
                throw ArithmeticException("Multiplication overflows a long: $value * $factor")
            }
            return -value
        }

        /**
         * Returns early when either factor is 1 and gives 0 when either is 0; only the remaining
         * pairs are multiplied and checked.
         */
        @JvmStatic
        fun multiplyExact(first: Long, second: Long): Long {
            if (second == 1L) {
                return first
            }
            if (first == 1L) {
                return second
            }
            if (first != 0L && second != 0L) {
                val product = first * second
                // The division test alone misses Long.MIN_VALUE times -1: the product wraps to
                // Long.MIN_VALUE, and Long.MIN_VALUE / -1 also gives Long.MIN_VALUE, equal to
                // first. That pair is therefore named explicitly in both orders. By contrast,
                // 3000000000 * 4000000000 wraps, product / second no longer equals first, and it
                // throws.
                if (product / second != first ||
                    first == Long.MIN_VALUE && second == -1L ||
                    second == Long.MIN_VALUE && first == -1L
                ) {
                    throw ArithmeticException("Multiplication overflows a long: $first * $second")
                }
                return product
            }
            return 0L
        }

        /**
         * Overflow is possible only when the operands differ in sign, and it is reported when the
         * result's sign also differs from first.
         */
        @JvmStatic
        fun subtractExact(first: Long, second: Long): Long {
            val difference = first - second
            // Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE; first xor difference is negative and
            // first xor second is negative, so it throws. 10 - 3 has operands of one sign and
            // passes.
            if ((first xor difference) < 0L && (first xor second) < 0L) {
                throw ArithmeticException("Subtraction overflows a long: $first - $second")
            }
            return difference
        }

        /**
         * Accepts exactly the Int range, -2147483648 to 2147483647: 2147483648L throws, while
         * 2147483647L is returned as an Int.
         */
        @JvmStatic
        fun toIntExact(value: Long): Int {
            if (value > 2147483647L || value < -2147483648L) {
                throw ArithmeticException("Calculation overflows an int: $value")
            }
            return value.toInt()
        }

        @JvmStatic
        fun hashMix(hash: Int): Int {
            // The multiplications are done in Long and truncated by toInt, which keeps the same
            // low 32 bits that Int multiplication would. Results therefore match 32-bit wraparound
            // arithmetic: multiply, rotate left by 15, multiply again.
            return (Integer.rotateLeft((hash * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun hashOf(value: Any?): Int {
            // A null value is mixed as hash code 0, and hashMix(0) is 0 because both products and
            // the rotation keep zero at zero, so null always hashes to 0.
            return hashMix(value?.hashCode() ?: 0)
        }

        // With fromEnd set, start and end count back from the end of the string.
        @JvmStatic
        fun substringOrNull(start: Int, end: Int, value: String?, fromEnd: Boolean): String? {
            // Returns null unless value is non-null, start is below end and end does not exceed
            // the length. A negative start is not filtered here, so substring then throws
            // StringIndexOutOfBoundsException.
            return if (value != null && start < end && end <= value.length) {
                if (fromEnd) {
                    // The range is mirrored: for "abcdef" with start 1 and end 3 this takes
                    // indices 3 until 5 and gives "de", where the plain branch gives "bc".
                    value.substring(value.length - end until value.length - start)
                } else {
                    value.substring(start until end)
                }
            } else {
                null
            }
        }

        /**
         * Returns typeface unchanged unless it is a Typeface and the synthesis flags, together
         * with the font's and requested weight and style, call for a synthetic weight or style. In
         * that case it builds a derived Typeface.
         */
        @JvmStatic
        fun synthesizeTypeface(
            synthesis: Int,
            typeface: Any?,
            font: Z0.G_2,
            requestedWeight: Z0.A_2,
            requestedStyle: Int,
        ): Any? {
            if (typeface !is Typeface) {
                return typeface
            }
            // Weight is synthesized only when the flags pass the 1 or 2 test, the font's weight
            // differs from requestedWeight, the request is at least Z0.A_2.d, and the font itself
            // is below it. A light font asked for a heavy weight qualifies; a font already at or
            // above that level does not.
            val synthesizeWeight = if ((Z0.x_2.a(synthesis, 1) || Z0.x_2.a(synthesis, 2)) && font.b != requestedWeight) {
                val medium = Z0.A_2.d
                requestedWeight.a(medium) >= 0 && font.b.a.compareTo(medium.a) < 0
            } else {
                false
            }
            // Style is synthesized when the flags pass the 1 or 3 test and requestedStyle fails
            // Z0.w_2.a against 0.
            val synthesizeStyle = if (Z0.x_2.a(synthesis, 1) || Z0.x_2.a(synthesis, 3)) {
                !Z0.w_2.a(requestedStyle, 0)
            } else {
                false
            }
            // With nothing to synthesize, the caller gets the very same instance back.
            if (!synthesizeStyle && !synthesizeWeight) {
                return typeface
            }
            // Below API 28 only the four Typeface.create styles are used, so any synthesized
            // weight becomes plain bold. From API 28 on, the numeric weight and an italic flag go
            // to Z0.J_2.a.a.
            return if (Build.VERSION.SDK_INT < 28) {
                val italic = synthesizeStyle && Z0.w_2.a(requestedStyle, 1)
                // Styles 0, 1, 2 and 3 are NORMAL, BOLD, ITALIC and BOLD_ITALIC. Synthesized
                // weight with italic gives 3, italic alone 2, weight alone 1, and a synthesized
                // style that is not italic, without weight, gives 0.
                val targetStyle = if (italic && synthesizeWeight) {
                    3
                } else if (!synthesizeWeight) {
                    if (italic) 2 else 0
                } else {
                    1
                }
                Typeface.create(typeface, targetStyle)
            } else {
                // When only style is synthesized, the font's own weight is kept; when only weight
                // is synthesized, the italic flag comes from Z0.w_2.a(0, 1) instead of the
                // request.
                val weight = if (synthesizeWeight) requestedWeight.a else font.b.a
                val italic = if (synthesizeStyle) {
                    Z0.w_2.a(requestedStyle, 1)
                } else {
                    Z0.w_2.a(0, 1)
                }
                Z0.J_2.a.a(typeface, weight, italic)
            }
        }

        /**
         * Turns a request into a W4.b_2 builder. A W4.g_2 hands back its own a_3 object, not a
         * copy; a W4.h_2 is copied field by field into a new builder; any other type throws
         * I5.f_2(0).
         */
        @JvmStatic
        fun toRequestBuilder(request: W4.a_2): W4.b_2 {
            val builder: W4.b_2
            if (request is W4.g_2) {
                // A W4.g_2 whose b is false is refused with IllegalStateException instead of
                // exposing its builder.
                if (!request.b) {
                    throw IllegalStateException("This is an immutable HttpRequest that should not be converted to a builder")
                }
                builder = request.a_3
            } else {
                if (request !is W4.h_2) {
                    throw I5.f_2(0)
                }
                // The fields follow the W4.h_2 constructor used by httpRequest: a is the method, b
                // the URL, c the headers, d the body and e the trailing headers. The URL's a to g
                // parts are then copied one by one into the URL builder.
                builder = W4.b_2()
                builder.b(request.a)
                builder.c.B0(request.c)
                val url = request.b
                val urlBuilder = builder.b
                urlBuilder.a = url.a
                urlBuilder.b = url.b
                urlBuilder.c = url.c
                val pathBuilder = urlBuilder.d
                val path = url.d
                // The segment list is cleared first so the builder's path holds exactly the
                // request's segments, whatever the new builder started with.
                val segments = pathBuilder.c as java.util.ArrayList<Any?>
                segments.clear()
                segments.addAll(path.a as Collection<Any?>)
                pathBuilder.b = path.b
                urlBuilder.e.c(url.e)
                val userInfo = url.f
                val userInfoBuilder = urlBuilder.f
                userInfoBuilder.b = userInfo.a
                userInfoBuilder.c = userInfo.b
                urlBuilder.x = url.g
                builder.d = request.d
                builder.e.B0(request.e)
            }
            return builder
        }

        /**
         * Wraps a streaming body so that its reads go through a wrapper built with metric (Z4.i_2
         * for a source, Z4.g_2 for a channel). It then rebuilds the same kind of body with
         * contentLength. Byte-array and other bodies throw v4.a_2.
         */
        @JvmStatic
        fun withPayloadBody(body: N4.t_2, metric: M4.e_2, contentLength: Long?): N4.t_2 {
            return when (body) {
                is N4.s_2 -> {
                    sourceBody(Z4.i_2(metric, body.readFrom()), contentLength)
                }
                is N4.p_2 -> {
                    channelBody(Z4.g_2(metric, body.readFrom()), contentLength)
                }
                else -> throw v4.a_2("HttpBody type is not supported")
            }
        }

        /**
         * Wraps content in an N4.d_2 body without reading it.
         */
        @JvmStatic
        fun toByteReadChannel(content: L4.k_2): N4.t_2 {
            return N4.d_2(content)
        }

        /**
         * Shows the menu screen. It draws a top bar with the MENU navigation type, a title from
         * Q4.c_2.R, a click lambda built from the MenuViewModel, and MenuSingletons.a as content;
         * the view model comes through the current ViewModelStoreOwner.
         */
        @JvmStatic
        fun menuScreen(composer: a0.m_2, changed: Int) {
            val comp = composer as a0.q_2
            comp.T(-227093235)
            // changed is the only input, so comp.L() replaces the body only when changed is 0 and
            // comp.y() returns true.
            if (changed == 0 && comp.y()) {
                comp.L()
            } else {
                comp.S(1890788296)
                // With no ViewModelStoreOwner reachable from the composition, this throws
                // IllegalStateException before any view model is requested.
                val owner = s2.b_2.a(comp)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = Y_2.t(owner, comp)
                comp.S(1729797275)
                // An owner of type androidx.lifecycle.h_2 supplies its own default creation
                // extras; any other owner gets r2.a_2.b.
                val extras = if (owner is androidx.lifecycle.h_2) owner.defaultViewModelCreationExtras else r2.a_2.b
                val model = D0.c_2.X(MenuViewModel::class.java, owner, factory, extras, comp)
                comp.q(false)
                comp.q(false)
                val viewModel = model as MenuViewModel
                val title = Q4.c_2.R(comp, 2131952030)
                val navigationType = NavigationType.MENU
                comp.R(-1251196894)
                val viewModelChanged = comp.h(viewModel)
                var cached = comp.H()
                // A new A4.f_2(viewModel, 12) is built and passed to comp.b0 when comp.h reports a
                // different view model or comp.H() returns the a0.l.a object itself. Otherwise the
                // returned lambda is reused, keeping its identity for the top bar.
                if (viewModelChanged || cached === a0.l.a) {
                    cached = A4.f_2(viewModel, 12)
                    comp.b0(cached)
                }
                val onNavigationClick = cached as () -> Unit
                comp.q(false)
                V4.J_2.H(
                    null, TopBarModel(title, null, navigationType, null, null, onNavigationClick, 26), null, null,
                    MenuSingletons.a, comp, 24576, 13
                )
            }
            // When comp.s() returns an object, its d gets a lambda that calls menuScreen again
            // with the composer it receives and changed or 1.
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ -> menuScreen(restartComposer as a0.m_2, changed or 1) }
            }
        }

        /**
         * Pairs channel with the optional length in an N4.y_2.
         */
        @JvmStatic
        fun channelBody(channel: Z4.x_2, contentLength: Long?): N4.y_2 {
            return N4.y_2(channel, contentLength)
        }

        // defaultsMask bit 1 resets capacity, bit 2 resets onBufferOverflow.
        @JvmStatic
        fun createChannel(capacity: Int, defaultsMask: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow): bc.e_2 {
            var requestedCapacity = capacity
            var overflow = onBufferOverflow
            if ((defaultsMask and 1) != 0) {
                requestedCapacity = 0
            }
            if ((defaultsMask and 2) != 0) {
                overflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND
            }
            // The mask bits apply first: with defaultsMask 3 the passed values are ignored and
            // capacity 0 with SUSPEND yields bc.e_2(0). Capacity 5 with DROP_LATEST reaches the
            // last branch as bc.o_2(5, DROP_LATEST), while capacity 5 with SUSPEND gives
            // bc.e_2(5). For -2, SUSPEND builds bc.e_2(bc.h_2.b) and any other overflow a size-1
            // bc.o_2.
            return when (requestedCapacity) {
                -2 -> if (overflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                    bc.e_2(bc.h_2.b)
                } else {
                    bc.o_2(1, overflow)
                }
                -1 -> {
                    // -1, the value the error message calls CONFLATED, accepts only SUSPEND and
                    // then builds bc.o_2(1, DROP_OLDEST) whatever was requested.
                    if (overflow != kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    bc.o_2(1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)
                }
                0 -> if (overflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) bc.e_2(0) else bc.o_2(1, overflow)
                // Int.MAX_VALUE ignores overflow and builds bc.e_2(Int.MAX_VALUE); capacity 0 with
                // a non-SUSPEND overflow is widened to a size-1 bc.o_2.
                Int.MAX_VALUE -> bc.e_2(Int.MAX_VALUE)
                else -> if (overflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) bc.e_2(requestedCapacity) else bc.o_2(requestedCapacity, overflow)
            }
        }

        /**
         * Pairs source with the optional length in an N4.z_2.
         */
        @JvmStatic
        fun sourceBody(source: Z4.F_2, contentLength: Long?): N4.z_2 {
            return N4.z_2(source, contentLength)
        }

        /**
         * Draws an exercise's icon in a box: the bitmap from J3.e_2.N when there is one, otherwise
         * the small image of exercise.e.d. Only in that fallback case, and when showFallbackBadges
         * holds, it adds two OverlayBadges of size 24 at m0.b_2.b and m0.b_2.y.
         */
        @JvmStatic
        fun exerciseIcon(
            modifier: m0.p_2,
            exercise: Exercise,
            showFallbackBadges: Boolean,
            composer: a0.m_2,
            changed: Int,
            defaults: Int,
        ) {
            var showBadges = showFallbackBadges
            val comp = composer as a0.q_2
            comp.T(546894099)
            // Each argument check adds the larger value of its pair when comp.f, comp.h or comp.g
            // returns true, and the smaller otherwise: 4 or 2 for modifier, 32 or 16 for exercise,
            // 256 or 128 for showFallbackBadges. The modifier check runs only when changed has no
            // bits under 6.
            var dirty = (if ((changed and 6) == 0) (if (comp.f(modifier)) 4 else 2) or changed else changed) or
                (if (comp.h(exercise)) 32 else 16)
            val badgesDefault = defaults and 4
            if (badgesDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (comp.g(showBadges)) 256 else 128)
            }
            // Example: changed 0, both checks false and defaults bit 4 set give 2 | 16 | 0x180 =
            // 0x192, and 0x192 and 0x93 is 146, so comp.y() decides whether to skip. Had the
            // exercise check been true, 32 instead of 16 gives 0x82 and the body runs.
            if ((dirty and 0x93) == 146 && comp.y()) {
                comp.L()
            } else {
                // Bit 4 of defaults means showFallbackBadges takes its default of true; that same
                // value is captured for the lambda given to comp.s() below.
                if (badgesDefault != 0) {
                    showBadges = true
                }
                // Box layout node
                val boxPolicy = E.q_2.e(m0.b_2.a, false)
                val boxKey = comp.P
                val boxLocals = comp.m()
                val boxModifier = m0.a_2.d(comp, modifier)
                val nodeFactory = L0.j_2.b
                comp.V()
                if (comp.O) {
                    comp.l(nodeFactory)
                } else {
                    comp.e0()
                }
                a0.d_2.T(L0.j_2.g, comp, boxPolicy)
                a0.d_2.T(L0.j_2.f, comp, boxLocals)
                val setCompoundHash = L0.j_2.j
                if (comp.O || comp.H() != boxKey) {
                    de.h_2.y(boxKey, comp, boxKey, setCompoundHash)
                }
                a0.d_2.T(L0.j_2.d, comp, boxModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val context = comp.k(AndroidCompositionLocals_androidKt.b) as Context
                comp.R(-600785615)
                // The exercise group equals 32 when comp.h(exercise) returned true; the bitmap is
                // then recomputed from the exercise and the context, and otherwise the value from
                // comp.H() is reused.
                val exerciseChanged = (dirty and 0x70) == 32
                var cached = comp.H()
                if (exerciseChanged || cached === a0.l.a) {
                    cached = J3.e_2.N(exercise, context)
                    comp.b0(cached)
                }
                val bitmap = cached as Bitmap?
                comp.q(false)
                val painter: y0.b_2
                // Each branch wraps its painter call in comp.R with its own key and a matching
                // comp.q(false); any call added here must keep those pairs balanced.
                if (bitmap != null) {
                    comp.R(-1444375635)
                    painter = z5.p_2.f(bitmap, comp)
                    comp.q(false)
                } else {
                    comp.R(-1444308241)
                    painter = J_2.I(comp, exercise.e.d.getImageSmallResId())
                    comp.q(false)
                }
                val description = "Category Icon: " + exercise.c
                val baseModifier = m0.m_2.a
                A_2.g(painter, description, androidx.compose.foundation.layout.c_2.c, null, null, 0.0f, null, comp, 384, 120)
                comp.R(-600770728)
                // Badges come only with the fallback image; a bitmap is shown alone even when
                // showBadges is true.
                if (bitmap == null && showBadges) {
                    val badgeSize = 24f
                    OverlayBadges.e(
                        boxScope.a(androidx.compose.foundation.layout.c_2.c(baseModifier, badgeSize), m0.b_2.b), null, comp, 0
                    )
                    OverlayBadges.b(
                        boxScope.a(androidx.compose.foundation.layout.c_2.c(baseModifier, badgeSize), m0.b_2.y), null, comp, 0
                    )
                }
                comp.q(false)
                comp.q(true)
            }
            // The lambda passes defaults unchanged, so on a re-run bit 4 still forces showBadges
            // to true, whatever finalShowBadges holds.
            val finalShowBadges = showBadges
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ ->
                    exerciseIcon(modifier, exercise, finalShowBadges, restartComposer as a0.m_2, changed or 1, defaults)
                }
            }
        }

        /**
         * Exposes a body as a Z4.x_2 channel. An r_2 yields null, an o_2 is copied into a new
         * Z4.r_2 sized to its bytes, and a p_2 returns its own channel. An s_2 is read into an
         * a5.e_2 by a coroutine on Dispatchers.IO, and any other type throws I5.f_2(0).
         */
        @JvmStatic
        fun toWriteChannel(body: N4.t_2): Z4.x_2? {
            var channel: Z4.x_2? = null
            if (body !is N4.r_2) {
                if (body is N4.o_2) {
                    val bytes = body.b()
                    val length = bytes.size
                    val bufferChannel = Z4.r_2(length)
                    // Contents longer than bufferChannel.c.c are refused with
                    // IllegalArgumentException before any byte is written.
                    if (length > bufferChannel.c.c) {
                        throw IllegalArgumentException("Initial contents overflow maximum channel capacity")
                    }
                    // The bytes are written, bufferChannel.b is called with the same count and
                    // P(null) follows, so the channel is returned already filled.
                    bufferChannel.b.b(bytes, 0, length)
                    bufferChannel.b(length)
                    bufferChannel.P(null)
                    channel = bufferChannel
                } else if (body is N4.p_2) {
                    channel = body.readFrom()
                } else {
                    if (body !is N4.s_2) {
                        throw I5.f_2(0)
                    }
                    val source = body.readFrom()
                    val reader = a5.e_2()
                    // GlobalScope ties the reading job to no caller's job; the job is either kept
                    // in reader.b or cancelled straight away below.
                    val job = GlobalScope.launch(
                        Dispatchers.IO + CoroutineName("sdk-source-reader"),
                        block = Z4.H_2(reader, source, null)
                    )
                    val readChannel = reader.a
                    // If reader.a is already closed for reading right after launch, the job is
                    // cancelled with a CancellationException carrying the channel's closedCause
                    // instead of being kept.
                    if (readChannel.isClosedForRead) {
                        job.cancel(CancellationException("channel was already closed", readChannel.closedCause))
                    } else {
                        reader.b = job
                    }
                    channel = reader
                }
            }
            return channel
        }

        /**
         * Puts content built from Ac.t_2(controller, 3) into C_2.b with holder.b cast to S5.h_2; a
         * holder.b of another type throws ClassCastException.
         */
        @JvmStatic
        fun hostScreen(controller: x2.C_2, holder: s6.i_2, composer: a0.m_2, changed: Int) {
            val comp = composer as a0.q_2
            comp.T(1078371726)
            // With changed 0 and both comp.h checks false, the value is 2 | 16 = 18, and 18 and
            // 0x13 is 18, so comp.y() decides. A true check gives 4 or 32 instead, 20 and 0x13 is
            // 16, 34 and 0x13 is 2, and the body runs.
            if ((((if (comp.h(controller)) 4 else 2) or changed or (if (comp.h(holder)) 32 else 16)) and 0x13) == 18 &&
                comp.y()
            ) {
                comp.L()
            } else {
                val content = i0.c_2.c(1045740914, comp, Ac.t_2(controller, 3))
                C_2.b(null, holder.b as S5.h_2, content, comp, 448)
            }
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ -> hostScreen(controller, holder, restartComposer as a0.m_2, changed or 1) }
            }
        }

        /**
         * Delegates to v5.g_2.l.a.
         */
        @JvmStatic
        fun encodeString(value: String): String {
            return v5.g_2.l.a(value)
        }

        /**
         * Builds a top bar with a title area fed by textValue, a navigation icon chosen by type,
         * actions and a container color, and fills in defaults for parameters flagged in defaults.
         * Bit 2 clears title, 8 takes the color from the theme's W_2.a(), 0x10 uses
         * TopBarSingletons.a, 0x20 and 0x80 use no-op lambdas, and 0x40 drops the focus requester.
         */
        @JvmStatic
        fun topBar(
            textValue: a1.z_2,
            title: String?,
            type: NavigationType,
            containerColor: Long,
            actions: Function3<*, *, *, *>,
            onNavigationClick: () -> Unit,
            focusRequester: r0.q_2?,
            onTextChange: (a1.z_2) -> Unit,
            composer: a0.m_2,
            changed: Int,
            defaults: Int,
        ) {
            val comp = composer as a0.q_2
            comp.T(-1963101184)
            // The textValue check runs only when changed has no bits under 6. The later groups sit
            // at 0x30, 0x180, 0x1c00, 0xe000, 0x70000, 0x380000 and 0x1c00000, one per parameter
            // in order.
            val initialDirty = if ((changed and 6) == 0) (if (comp.f(textValue)) 4 else 2) or changed else changed
            val titleDefault = defaults and 2
            var currentTitle = title
            var dirty = if (titleDefault != 0) {
                initialDirty or 0x30
            } else {
                initialDirty or (if (comp.f(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (comp.f(type)) 256 else 128)
            }
            // The color is compared only when bit 8 of defaults is clear; with the bit set it gets
            // 1024, and the 0x1c00 group is cleared again once the default is applied.
            dirty = dirty or (if ((defaults and 8) == 0 && comp.e(containerColor)) 2048 else 1024)
            val actionsDefault = defaults and 0x10
            var currentActions = actions
            dirty = if (actionsDefault != 0) {
                dirty or 0x6000
            } else {
                dirty or (if (comp.h(actions)) 16384 else 8192)
            }
            val clickDefault = defaults and 0x20
            var currentOnClick = onNavigationClick
            dirty = if (clickDefault != 0) {
                dirty or 0x30000
            } else {
                dirty or (if (comp.h(onNavigationClick)) 131072 else 65536)
            }
            val focusDefault = defaults and 0x40
            var currentFocusRequester = focusRequester
            dirty = if (focusDefault != 0) {
                dirty or 0x180000
            } else {
                dirty or (if (comp.f(focusRequester)) 1048576 else 524288)
            }
            val changeDefault = defaults and 0x80
            dirty = if (changeDefault != 0) {
                dirty or 0xc00000
            } else {
                dirty or (if (comp.h(onTextChange)) 8388608 else 4194304)
            }
            var currentColor = containerColor
            val currentOnTextChange: (a1.z_2) -> Unit
            // The mask 0x492493 picks bit 0 plus the lower value of every group: 2, 16, 128, 1024,
            // 8192, 65536, 524288 and 4194304. Equality with 0x492492 therefore holds only when
            // bit 0 is clear and every argument failed its check or was defaulted, since each
            // default value (0x30, 0x6000, 0x30000, 0x180000, 0xc00000) contains its lower value.
            if ((dirty and 0x492493) == 4793490 && comp.y()) {
                comp.L()
                currentOnTextChange = onTextChange
            } else {
                comp.N()
                // When changed has bit 0 set and comp.x() returns false, no default is applied:
                // the passed values stand, and only the color group is cleared for a defaulted
                // color.
                if ((changed and 1) != 0 && !comp.x()) {
                    comp.L()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    currentOnTextChange = onTextChange
                } else {
                    if (titleDefault != 0) {
                        currentTitle = null
                    }
                    if ((defaults and 8) != 0) {
                        currentColor = (comp.k(S.Y_2.a) as W_2).a()
                        dirty = dirty and 0x1c00.inv()
                    }
                    if (actionsDefault != 0) {
                        currentActions = TopBarSingletons.a
                    }
                    val empty = a0.l.a
                    // The default click lambda is a no-op built and passed to comp.b0 only when
                    // comp.H() returns a0.l.a itself, so later passes reuse the same object; the
                    // text-change default below works the same way.
                    if (clickDefault != 0) {
                        comp.R(477610311)
                        var cached = comp.H()
                        if (cached === empty) {
                            val noOp: () -> Unit = {}
                            cached = noOp
                            comp.b0(cached)
                        }
                        currentOnClick = cached as () -> Unit
                        comp.q(false)
                    }
                    if (focusDefault != 0) {
                        currentFocusRequester = null
                    }
                    if (changeDefault != 0) {
                        comp.R(477613384)
                        var cached = comp.H()
                        if (cached === empty) {
                            val noOp: (a1.z_2) -> Unit = {}
                            cached = noOp
                            comp.b0(cached)
                        }
                        currentOnTextChange = cached as (a1.z_2) -> Unit
                        comp.q(false)
                    } else {
                        currentOnTextChange = onTextChange
                    }
                }
                comp.r()
                // MENU, BACK and CLOSE wrap the click lambda in Le.s_2 with variants 2, 3 and 4,
                // each under its own key; EMPTY gives no icon, and any other value throws
                // NoWhenBranchMatchedException after closing its group.
                val navigationIcon: i0.b_2? = when (type) {
                    NavigationType.MENU -> {
                        comp.R(1921229299)
                        val icon = i0.c_2.c(721730673, comp, Le.s_2(2, currentOnClick))
                        comp.q(false)
                        icon
                    }
                    NavigationType.BACK -> {
                        comp.R(1921682953)
                        val icon = i0.c_2.c(-615503398, comp, Le.s_2(3, currentOnClick))
                        comp.q(false)
                        icon
                    }
                    NavigationType.CLOSE -> {
                        comp.R(1922146930)
                        val icon = i0.c_2.c(-365402119, comp, Le.s_2(4, currentOnClick))
                        comp.q(false)
                        icon
                    }
                    NavigationType.EMPTY -> {
                        comp.R(1922589144)
                        comp.q(false)
                        null
                    }
                    else -> {
                        comp.R(477616739)
                        comp.q(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                val elevation = 0f
                // Two dirty groups are moved for L_2.c. The actions group (mask 0xe000) shifts
                // right by three into 0x1c00, and the color group (mask 0x1c00) shifts left by
                // three into 0xe000, matching actions as the fourth argument and color as the
                // fifth. 0x180006 adds fixed bits.
                L_2.c(
                    i0.c_2.c(
                        965797828, comp,
                        Af.h_2(currentFocusRequester, textValue, currentOnTextChange, currentTitle, 1)
                    ),
                    null, navigationIcon, currentActions, currentColor, 0L, elevation, comp,
                    ((dirty shr 3) and 0x1c00) or 0x180006 or ((dirty shl 3) and 0xe000)
                )
            }
            // The lambda passes the resolved values with the original defaults, so flagged
            // parameters are resolved again when defaults apply on the next call.
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ ->
                    topBar(
                        textValue, currentTitle, type, currentColor, currentActions, currentOnClick,
                        currentFocusRequester, currentOnTextChange, restartComposer as a0.m_2, changed or 1, defaults
                    )
                }
            }
        }

        /**
         * Builds a W4.h_2 from its five parts in constructor order; toRequestBuilder reads them
         * back as a to e.
         */
        @JvmStatic
        fun httpRequest(
            method: N4.E_2,
            url: d5.o_2,
            headers: N4.l,
            body: N4.t_2,
            trailingHeaders: N4.f_2,
        ): W4.h_2 {
            return W4.h_2(method, url, headers, body, trailingHeaders)
        }

        /**
         * Draws a box whose modifier is modifier passed through c_2.b with 1.0f and c_2.q with 3.
         * It holds one a.a_2.c element at m0.b_2.e whose content is PanelContent(state, 0).
         */
        @JvmStatic
        fun panelCard(modifier: m0.p_2, state: PanelState, composer: a0.m_2, changed: Int) {
            val comp = composer as a0.q_2
            comp.T(-464224877)
            if ((((if (comp.h(state)) 32 else 16) or changed) and 0x13) == 18 && comp.y()) {
                comp.L()
            } else {
                val boxModifier = androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 3
                )
                // Box layout node
                val boxPolicy = E.q_2.e(m0.b_2.a, false)
                val boxKey = comp.P
                val boxLocals = comp.m()
                val materialized = m0.a_2.d(comp, boxModifier)
                val nodeFactory = L0.j_2.b
                comp.V()
                if (comp.O) {
                    comp.l(nodeFactory)
                } else {
                    comp.e0()
                }
                a0.d_2.T(L0.j_2.g, comp, boxPolicy)
                a0.d_2.T(L0.j_2.f, comp, boxLocals)
                val setCompoundHash = L0.j_2.j
                if (comp.O || comp.H() != boxKey) {
                    de.h_2.y(boxKey, comp, boxKey, setCompoundHash)
                }
                a0.d_2.T(L0.j_2.d, comp, materialized)
                a.a_2.c(
                    androidx.compose.foundation.layout.b_2.a.a(
                        androidx.compose.foundation.layout.c_2.q(
                            androidx.compose.foundation.layout.c_2.s(m0.m_2.a), 3
                        ),
                        m0.b_2.e
                    ),
                    0.0f, false, null, i0.c_2.c(741285461, comp, PanelContent(state, 0)), comp, 24576, 14
                )
                comp.q(true)
            }
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ -> panelCard(modifier, state, restartComposer as a0.m_2, changed or 1) }
            }
        }

        /**
         * Draws a card whose modifier goes through c_2.b with 1.0f and c_2.c with 92f; its click
         * calls onClick with viewState, and its content comes from Ac.l(viewState, 2).
         */
        @JvmStatic
        fun clickableCard(
            modifier: m0.p_2,
            viewState: CardViewState,
            onClick: (CardViewState) -> Unit,
            composer: a0.m_2,
            changed: Int,
        ) {
            val comp = composer as a0.q_2
            comp.T(541666137)
            val dirty = (if (comp.h(viewState)) 32 else 16) or changed or (if (comp.h(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && comp.y()) {
                comp.L()
            } else {
                val cardModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 92f
                )
                comp.R(36470662)
                // The click lambda captures both onClick and viewState. It is rebuilt when the
                // onClick group equals 256 or comp.h(viewState) is true; otherwise the lambda from
                // comp.H() keeps its identity.
                val invalid = ((dirty and 0x380) == 256) or comp.h(viewState)
                var cached = comp.H()
                if (invalid || cached === a0.l.a) {
                    val click: () -> Unit = { onClick(viewState) }
                    cached = click
                    comp.b0(cached)
                }
                val handler = cached as () -> Unit
                comp.q(false)
                a.a_2.c(
                    cardModifier, 0.0f, false, handler, i0.c_2.c(1613346717, comp, Ac.l(viewState, 2)), comp,
                    24576, 6
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ ->
                    clickableCard(modifier, viewState, onClick, restartComposer as a0.m_2, changed or 1)
                }
            }
        }

        /**
         * Connects onBack to the OnBackPressedDispatcher. It keeps one coroutine scope and one
         * f.j_2 callback across passes and refreshes the callback's scope and handler. It also
         * hands enabled changes to an effect and registers the callback with the dispatcher and
         * the lifecycle owner.
         */
        @JvmStatic
        fun predictiveBackHandler(enabled: Boolean, onBack: Function2<*, *, *>, composer: a0.m_2, changed: Int) {
            val comp = composer as a0.q_2
            comp.T(-642000585)
            val dirty = (if (comp.g(enabled)) 4 else 2) or changed or (if (comp.h(onBack)) 32 else 16)
            if ((dirty and 0x13) == 18 && comp.y()) {
                comp.L()
            } else {
                // onBack is wrapped by a0.d_2.P and read through .value below, so the callback is
                // given the handler of the current pass rather than the one it was created with.
                val currentOnBack = a0.d_2.P(onBack, comp)
                var scopeHolder = comp.H()
                val empty = a0.l.a
                // The scope from a0.d_2.A is wrapped in an a0.x_2 and passed to comp.b0 only when
                // comp.H() returns a0.l.a itself; later passes read the same wrapper back.
                if (scopeHolder === empty) {
                    val createdScope = a0.d_2.A(comp)
                    val wrapper = a0.x_2(createdScope)
                    comp.b0(wrapper)
                    scopeHolder = wrapper
                }
                val coroutineScope = (scopeHolder as a0.x_2).a
                var callbackHolder = comp.H()
                // The callback is created once with the enabled value of that pass; later changes
                // to enabled reach it only through the effect below.
                if (callbackHolder === empty) {
                    val value = currentOnBack.value as Function2<*, *, *>
                    val newCallback = f.j_2(enabled)
                    callbackHolder = newCallback
                    newCallback.a = coroutineScope
                    newCallback.b = value
                    comp.b0(callbackHolder)
                }
                val callback = callbackHolder as f.j_2
                val stateChanged = comp.f(currentOnBack.value as Function2<*, *, *>) or comp.f(coroutineScope)
                val marker = comp.H()
                // The handler and scope are copied into the callback when comp.f reports a change
                // in either, or when comp.H() returns a0.l.a itself; Unit is then passed to
                // comp.b0 to mark that position.
                if (stateChanged || marker === empty) {
                    callback.b = currentOnBack.value as Function2<*, *, *>
                    callback.a = coroutineScope
                    comp.b0(Unit)
                }
                // The effect is rebuilt when the enabled group equals 4, meaning comp.g(enabled)
                // returned true, or comp.h(callback) is true. It is then handed to a0.d_2.f
                // together with enabled.
                val effectChanged = ((dirty and 0xe) == 4) or comp.h(callback)
                var effect = comp.H()
                if (effectChanged || effect === empty) {
                    effect = f.k_2(callback, enabled, null)
                    comp.b0(effect)
                }
                a0.d_2.f(effect as Function2<*, *, *>, comp, enabled)
                // Without an OnBackPressedDispatcherOwner from the composition there is no
                // dispatcher to register with, and an IllegalStateException is thrown.
                val dispatcherOwner = f.g_2.a(comp)
                    ?: throw IllegalStateException(
                        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
                    )
                val onBackPressedDispatcher = dispatcherOwner.onBackPressedDispatcher
                val lifecycleOwner =
                    comp.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.t_2
                val registrationChanged =
                    comp.h(onBackPressedDispatcher) or comp.h(lifecycleOwner) or comp.h(callback)
                var registration = comp.H()
                // A new A2.l registration is built when the dispatcher, lifecycle owner or
                // callback changes; a0.d_2.d receives it with the owner and dispatcher.
                if (registrationChanged || registration === empty) {
                    registration = A2.l(onBackPressedDispatcher, lifecycleOwner, callback, 13)
                    comp.b0(registration)
                }
                a0.d_2.d(lifecycleOwner, onBackPressedDispatcher, registration as Function1<*, *>, comp)
            }
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ ->
                    predictiveBackHandler(enabled, onBack, restartComposer as a0.m_2, changed or 1)
                }
            }
        }

        /**
         * Shows a sheet through Ia.a_2.b with DetailsAction(viewModel, 2) as its dismiss lambda
         * and Gd.y_2(4, sheetState, viewModel) as its content.
         */
        @JvmStatic
        fun detailsSheet(sheetState: DetailsSheetState, viewModel: DetailsViewModel, composer: a0.m_2, changed: Int) {
            val comp = composer as a0.q_2
            comp.T(1823367149)
            val dirty = (if (comp.h(sheetState)) 4 else 2) or changed or (if (comp.f(viewModel)) 32 else 16)
            if ((dirty and 0x13) == 18 && comp.y()) {
                comp.L()
            } else {
                comp.R(144175103)
                // The dismiss lambda is rebuilt only when the view model group equals 32 or
                // comp.H() returns a0.l.a itself.
                val viewModelChanged = (dirty and 0x70) == 32
                var cached = comp.H()
                if (viewModelChanged || cached === a0.l.a) {
                    cached = DetailsAction(viewModel, 2)
                    comp.b0(cached)
                }
                val onDismiss = cached as () -> Unit
                comp.q(false)
                Ia.a_2.b(onDismiss, null, i0.c_2.c(1082102070, comp, Gd.y_2(4, sheetState, viewModel)), comp, 384, 2)
            }
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ ->
                    detailsSheet(sheetState, viewModel, restartComposer as a0.m_2, changed or 1)
                }
            }
        }

        /**
         * Shows a dialog through z_2.a. It has DetailsAction(viewModel, 0) as its dismiss lambda,
         * DetailsDialogContent variants 0 and 1 as two content slots, DetailsSingletons.d and .e,
         * and a modifier from X2.v_2.m with L.f_2.a(16).
         */
        @JvmStatic
        fun detailsDialog(viewModel: DetailsViewModel, composer: a0.m_2, changed: Int) {
            val comp = composer as a0.q_2
            comp.T(-1815856309)
            val dirty = (if (comp.f(viewModel)) 4 else 2) or changed
            // Only the view model is checked, so mask 3 is enough: the value is 2 when changed
            // lacks bit 0 and comp.f(viewModel) returned false.
            if ((dirty and 3) == 2 && comp.y()) {
                comp.L()
            } else {
                val clipped = X2.v_2.m(m0.m_2.a, L.f_2.a(16))
                comp.R(1320408193)
                val viewModelChanged = (dirty and 0xe) == 4
                var cached = comp.H()
                if (viewModelChanged || cached === a0.l.a) {
                    cached = DetailsAction(viewModel, 0)
                    comp.b0(cached)
                }
                val onDismiss = cached as () -> Unit
                comp.q(false)
                z_2.a(
                    onDismiss, i0.c_2.c(-58264173, comp, DetailsDialogContent(viewModel, 0)), clipped,
                    i0.c_2.c(327598229, comp, DetailsDialogContent(viewModel, 1)),
                    DetailsSingletons.d, DetailsSingletons.e, null, 0L, 0L, null, comp, 224304, 960
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ -> detailsDialog(viewModel, restartComposer as a0.m_2, changed or 1) }
            }
        }

        /**
         * Gets a DetailsViewModel the same way menuScreen gets its view model. It passes the
         * .value of a0.d_2.w(viewModel.j) as the state and the .value of a0.d_2.v(viewModel.l,
         * null) as the nullable dialog state to detailsContent.
         */
        @JvmStatic
        fun detailsScreen(composer: a0.m_2, changed: Int) {
            val comp = composer as a0.q_2
            comp.T(928609440)
            if (changed == 0 && comp.y()) {
                comp.L()
            } else {
                comp.S(1890788296)
                val owner = s2.b_2.a(comp)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = Y_2.t(owner, comp)
                comp.S(1729797275)
                val extras = if (owner is androidx.lifecycle.h_2) owner.defaultViewModelCreationExtras else r2.a_2.b
                val model = D0.c_2.X(DetailsViewModel::class.java, owner, factory, extras, comp)
                comp.q(false)
                comp.q(false)
                val viewModel = model as DetailsViewModel
                // changed 0 is passed, so detailsContent checks all three arguments itself.
                detailsContent(
                    a0.d_2.w(viewModel.j, comp, 0).value as DetailsState,
                    a0.d_2.v(viewModel.l, null, null, comp, 48, 2).value as DetailsDialogState?,
                    viewModel, comp, 0
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ -> detailsScreen(restartComposer as a0.m_2, changed or 1) }
            }
        }

        /**
         * Renders the details top bar with an empty title, the BACK type and Ae.g_2(state,
         * viewModel, dialogState, 6) as content, then hands a DetailsEffect for the view model to
         * a0.d_2.f.
         */
        @JvmStatic
        fun detailsContent(
            state: DetailsState,
            dialogState: DetailsDialogState?,
            viewModel: DetailsViewModel,
            composer: a0.m_2,
            changed: Int,
        ) {
            val comp = composer as a0.q_2
            comp.T(1641764712)
            val dirty = changed or (if (comp.f(state)) 4 else 2) or (if (comp.f(dialogState)) 32 else 16) or
                (if (comp.f(viewModel)) 256 else 128)
            if ((dirty and 0x93) == 146 && comp.y()) {
                comp.L()
            } else {
                val navigationType = NavigationType.BACK
                comp.R(955615041)
                val viewModelBits = dirty and 0x380
                var cached = comp.H()
                val empty = a0.l.a
                // The 0x380 group belongs to the view model and equals 256 when comp.f(viewModel)
                // returned true; both the back lambda and the effect are rebuilt on that
                // condition.
                if (viewModelBits == 256 || cached === empty) {
                    cached = DetailsAction(viewModel, 1)
                    comp.b0(cached)
                }
                val onBack = cached as () -> Unit
                comp.q(false)
                V4.J_2.H(
                    null, TopBarModel("", null, navigationType, null, null, onBack, 26), null, null,
                    i0.c_2.c(-235774694, comp, Ae.g_2(state, viewModel, dialogState, 6)), comp, 24576, 13
                )
                comp.R(955637937)
                var effect = comp.H()
                if (viewModelBits == 256 || effect === empty) {
                    effect = DetailsEffect(viewModel, null)
                    comp.b0(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                comp.q(false)
                // The other argument is the constant Unit, which never changes between passes; a
                // new DetailsEffect object appears only when the view model changes.
                a0.d_2.f(effectBlock, comp, Unit)
            }
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ ->
                    detailsContent(state, dialogState, viewModel, restartComposer as a0.m_2, changed or 1)
                }
            }
        }

        /**
         * Lays out the details body: an outer box holding a scrolled column with the header, a
         * 24-unit spacer and the second and third sections, plus a button placed at m0.b_2.y of
         * the box with 16 units of padding. Its four clicks go to DetailsAction on viewModel with
         * variants 3 to 6.
         */
        @JvmStatic
        fun detailsBody(content: DetailsContentState, viewModel: DetailsViewModel, composer: a0.m_2, changed: Int) {
            val comp = composer as a0.q_2
            comp.T(5557834)
            val dirty = (if (comp.h(content)) 4 else 2) or changed or (if (comp.f(viewModel)) 32 else 16)
            if ((dirty and 0x13) == 18 && comp.y()) {
                comp.L()
            } else {
                val baseModifier = m0.m_2.a
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val outerModifier = E.d_2.l(fillMaxSize)
                // Box layout node
                val boxPolicy = E.q_2.e(m0.b_2.a, false)
                val boxKey = comp.P
                val boxLocals = comp.m()
                val boxModifier = m0.a_2.d(comp, outerModifier)
                val nodeFactory = L0.j_2.b
                comp.V()
                if (comp.O) {
                    comp.l(nodeFactory)
                } else {
                    comp.e0()
                }
                val setMeasurePolicy = L0.j_2.g
                a0.d_2.T(setMeasurePolicy, comp, boxPolicy)
                val setLocals = L0.j_2.f
                a0.d_2.T(setLocals, comp, boxLocals)
                val setCompoundHash = L0.j_2.j
                if (comp.O || comp.H() != boxKey) {
                    de.h_2.y(boxKey, comp, boxKey, setCompoundHash)
                }
                val setModifier = L0.j_2.d
                a0.d_2.T(setModifier, comp, boxModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The column's modifier is fillMaxSize passed through C_2.R with C_2.N(comp), then
                // padded by 24 above and below through a_2.c.
                val scrolled = C_2.R(fillMaxSize, C_2.N(comp))
                val spacing = 24f
                val columnModifier = androidx.compose.foundation.layout.a_2.j(
                    scrolled,
                    androidx.compose.foundation.layout.a_2.c(0.0f, spacing, 0.0f, spacing, 5)
                )
                val horizontalAlignment = m0.b_2.E
                // Column layout node
                val columnPolicy = E.u_2.a(E.k_2.c, horizontalAlignment, comp, 48)
                val columnKey = comp.P
                val columnLocals = comp.m()
                val columnMaterialized = m0.a_2.d(comp, columnModifier)
                comp.V()
                if (comp.O) {
                    comp.l(nodeFactory)
                } else {
                    comp.e0()
                }
                a0.d_2.T(setMeasurePolicy, comp, columnPolicy)
                a0.d_2.T(setLocals, comp, columnLocals)
                if (comp.O || comp.H() != columnKey) {
                    de.h_2.y(columnKey, comp, columnKey, setCompoundHash)
                }
                a0.d_2.T(setModifier, comp, columnMaterialized)
                val header = content.a
                val headerTitle = header.c
                comp.R(-939214893)
                // All four click lambdas share this condition, so a different view model rebuilds
                // them together while an unchanged one keeps every lambda.
                val viewModelChanged = (dirty and 0x70) == 32
                var headerCached = comp.H()
                val empty = a0.l.a
                if (viewModelChanged || headerCached === empty) {
                    headerCached = DetailsAction(viewModel, 3)
                    comp.b0(headerCached)
                }
                val onHeaderClick = headerCached as () -> Unit
                comp.q(false)
                H7.b_2.n(null, headerTitle, header.d, onHeaderClick, comp, 0)
                E.d_2.a(comp, androidx.compose.foundation.layout.c_2.k(baseModifier, spacing))
                val subtitle = content.b.b
                comp.R(-939203346)
                var secondCached = comp.H()
                if (viewModelChanged || secondCached === empty) {
                    secondCached = DetailsAction(viewModel, 4)
                    comp.b0(secondCached)
                }
                val onSecondClick = secondCached as () -> Unit
                comp.q(false)
                F6.h_2.j(null, content.c, subtitle, onSecondClick, comp, 0)
                comp.R(-939197355)
                var thirdCached = comp.H()
                if (viewModelChanged || thirdCached === empty) {
                    thirdCached = DetailsAction(viewModel, 5)
                    comp.b0(thirdCached)
                }
                val onThirdClick = thirdCached as () -> Unit
                comp.q(false)
                Ia.a_2.i(null, onThirdClick, comp, 0)
                comp.q(true)
                // The button's modifier goes through boxScope.a, so it is placed within the outer
                // box at m0.b_2.y rather than in the column.
                val buttonModifier = androidx.compose.foundation.layout.a_2.k(boxScope.a(baseModifier, m0.b_2.y), 16f)
                comp.R(1756261287)
                var buttonCached = comp.H()
                if (viewModelChanged || buttonCached === empty) {
                    buttonCached = DetailsAction(viewModel, 6)
                    comp.b0(buttonCached)
                }
                val onButtonClick = buttonCached as () -> Unit
                comp.q(false)
                C_2.g(onButtonClick, buttonModifier, false, null, DetailsSingletons.a, comp, 508)
                comp.q(true)
            }
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ ->
                    detailsBody(content, viewModel, restartComposer as a0.m_2, changed or 1)
                }
            }
        }

        /**
         * Fills a box with fillMaxSize and draws w1_2.a at m0.b_2.e in the theme's W_2.d() color;
         * changed is its only input.
         */
        @JvmStatic
        fun fullScreenProgress(composer: a0.m_2, changed: Int) {
            val comp = composer as a0.q_2
            comp.T(-1041596366)
            if (changed == 0 && comp.y()) {
                comp.L()
            } else {
                val baseModifier = m0.m_2.a
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                // Box layout node
                val boxPolicy = E.q_2.e(m0.b_2.a, false)
                val boxKey = comp.P
                val boxLocals = comp.m()
                val boxModifier = m0.a_2.d(comp, fillMaxSize)
                val nodeFactory = L0.j_2.b
                comp.V()
                if (comp.O) {
                    comp.l(nodeFactory)
                } else {
                    comp.e0()
                }
                a0.d_2.T(L0.j_2.g, comp, boxPolicy)
                a0.d_2.T(L0.j_2.f, comp, boxLocals)
                val setCompoundHash = L0.j_2.j
                if (comp.O || comp.H() != boxKey) {
                    de.h_2.y(boxKey, comp, boxKey, setCompoundHash)
                }
                a0.d_2.T(L0.j_2.d, comp, boxModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val indicatorColor = (comp.k(S.Y_2.a) as W_2).d()
                w1_2.a(boxScope.a(baseModifier, m0.b_2.e), indicatorColor, 0.0f, 0L, 0, comp, 0, 28)
                comp.q(true)
            }
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ -> fullScreenProgress(restartComposer as a0.m_2, changed or 1) }
            }
        }

        /**
         * Draws two rows of height 56 inside a column padded by 24 and 16. The first row calls
         * onWorkoutEditClicked and the second onWorkoutDeleteClicked; both labels use
         * AppTypography.g, the edit label in the theme's W_2.d() color and the delete label in
         * AppColors.d.
         */
        @JvmStatic
        fun workoutActions(
            viewState: WorkoutViewState,
            onWorkoutEditClicked: () -> Unit,
            onWorkoutDeleteClicked: () -> Unit,
            composer: a0.m_2,
            changed: Int,
        ) {
            val comp = composer as a0.q_2
            comp.T(1934135830)
            val dirty = changed or (if (comp.h(onWorkoutEditClicked)) 32 else 16) or
                (if (comp.h(onWorkoutDeleteClicked)) 256 else 128)
            // The mask 0x91 covers bit 0 and the lower values of the two callback groups, 16 and
            // 128; equality with 144 needs both callback checks to be false.
            if ((dirty and 0x91) == 144 && comp.y()) {
                comp.L()
            } else {
                val baseModifier = m0.m_2.a
                val outerModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f), 24f, 16f
                )
                // Column layout node
                val columnPolicy = E.u_2.a(E.k_2.c, m0.b_2.D, comp, 0)
                val columnKey = comp.P
                val columnLocals = comp.m()
                val columnModifier = m0.a_2.d(comp, outerModifier)
                val nodeFactory = L0.j_2.b
                comp.V()
                if (comp.O) {
                    comp.l(nodeFactory)
                } else {
                    comp.e0()
                }
                val setMeasurePolicy = L0.j_2.g
                a0.d_2.T(setMeasurePolicy, comp, columnPolicy)
                val setLocals = L0.j_2.f
                a0.d_2.T(setLocals, comp, columnLocals)
                val setCompoundHash = L0.j_2.j
                if (comp.O || comp.H() != columnKey) {
                    de.h_2.y(columnKey, comp, columnKey, setCompoundHash)
                }
                val setModifier = L0.j_2.d
                a0.d_2.T(setModifier, comp, columnModifier)
                val fullWidth = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
                val rowHeight = 56f
                val editModifier = androidx.compose.foundation.layout.c_2.c(fullWidth, rowHeight)
                comp.R(-2078195595)
                // Each callback's own group decides its lambda, 32 in 0x70 for edit and 256 in
                // 0x380 for delete, so a change to one callback leaves the other lambda as it was.
                val editChanged = (dirty and 0x70) == 32
                var editCached = comp.H()
                val empty = a0.l.a
                if (editChanged || editCached === empty) {
                    val click: () -> Unit = { onWorkoutEditClicked() }
                    editCached = click
                    comp.b0(editCached)
                }
                val onEdit = editCached as () -> Unit
                comp.q(false)
                val editClickable = androidx.compose.foundation.a_2.e(editModifier, false, null, onEdit, 7)
                val topStart = m0.b_2.a
                // Box layout node for the edit entry
                val editPolicy = E.q_2.e(topStart, false)
                val editKey = comp.P
                val editLocals = comp.m()
                val editMaterialized = m0.a_2.d(comp, editClickable)
                comp.V()
                if (comp.O) {
                    comp.l(nodeFactory)
                } else {
                    comp.e0()
                }
                a0.d_2.T(setMeasurePolicy, comp, editPolicy)
                a0.d_2.T(setLocals, comp, editLocals)
                if (comp.O || comp.H() != editKey) {
                    de.h_2.y(editKey, comp, editKey, setCompoundHash)
                }
                a0.d_2.T(setModifier, comp, editMaterialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val center = m0.b_2.e
                val editTextModifier = boxScope.a(baseModifier, center)
                // The two labels come from Q4.c_2.R with two different numbers.
                val editLabel = Q4.c_2.R(comp, 2131952226)
                val labelStyle = AppTypography.g
                I2_2.b(
                    editLabel, editTextModifier, (comp.k(S.Y_2.a) as W_2).d(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, labelStyle, comp, 0, 0, 65528
                )
                comp.q(true)
                val deleteModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f), rowHeight
                )
                comp.R(-2078179209)
                val deleteChanged = (dirty and 0x380) == 256
                var deleteCached = comp.H()
                if (deleteChanged || deleteCached === empty) {
                    val click: () -> Unit = { onWorkoutDeleteClicked() }
                    deleteCached = click
                    comp.b0(deleteCached)
                }
                val onDelete = deleteCached as () -> Unit
                comp.q(false)
                val deleteClickable = androidx.compose.foundation.a_2.e(deleteModifier, false, null, onDelete, 7)
                // Box layout node for the delete entry
                val deletePolicy = E.q_2.e(topStart, false)
                val deleteKey = comp.P
                val deleteLocals = comp.m()
                val deleteMaterialized = m0.a_2.d(comp, deleteClickable)
                comp.V()
                if (comp.O) {
                    comp.l(nodeFactory)
                } else {
                    comp.e0()
                }
                a0.d_2.T(setMeasurePolicy, comp, deletePolicy)
                a0.d_2.T(setLocals, comp, deleteLocals)
                if (comp.O || comp.H() != deleteKey) {
                    de.h_2.y(deleteKey, comp, deleteKey, setCompoundHash)
                }
                a0.d_2.T(setModifier, comp, deleteMaterialized)
                val deleteTextModifier = boxScope.a(baseModifier, center)
                I2_2.b(
                    Q4.c_2.R(comp, 2131952225), deleteTextModifier, AppColors.d, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, labelStyle, comp, 0, 0, 65528
                )
                comp.q(true)
                comp.q(true)
            }
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ ->
                    workoutActions(
                        viewState, onWorkoutEditClicked, onWorkoutDeleteClicked, restartComposer as a0.m_2,
                        changed or 1
                    )
                }
            }
        }

        /**
         * Draws a row with a settings button, the elapsed time in a box in the theme's W_2.a()
         * color, and a play or stop button whose icon depends on state.a. rowScope.a gets 0.3f,
         * 0.4f and 0.3f for the three parts, which sum to 1.0.
         */
        @JvmStatic
        fun timerControls(
            modifier: m0.p_2,
            state: TimerState,
            onSettingsClick: () -> Unit,
            onPlayStopClick: () -> Unit,
            composer: a0.m_2,
            changed: Int,
        ) {
            val comp = composer as a0.q_2
            comp.T(-1124009965)
            val dirty = changed or (if (comp.f(modifier)) 4 else 2) or (if (comp.f(state)) 32 else 16) or
                (if (comp.h(onSettingsClick)) 256 else 128) or (if (comp.h(onPlayStopClick)) 2048 else 1024)
            // The mask 0x493 covers bit 0 and the lower values 2, 16, 128 and 1024 of the four
            // groups; equality with 1170 needs all four checks to be false.
            if ((dirty and 0x493) == 1170 && comp.y()) {
                comp.L()
            } else {
                val verticalAlignment = m0.b_2.B
                // Row layout node
                val rowPolicy = u0_2.b(E.k_2.d, verticalAlignment, comp, 54)
                val rowKey = comp.P
                val rowLocals = comp.m()
                val rowModifier = m0.a_2.d(comp, modifier)
                val nodeFactory = L0.j_2.b
                comp.V()
                if (comp.O) {
                    comp.l(nodeFactory)
                } else {
                    comp.e0()
                }
                val setMeasurePolicy = L0.j_2.g
                a0.d_2.T(setMeasurePolicy, comp, rowPolicy)
                val setLocals = L0.j_2.f
                a0.d_2.T(setLocals, comp, rowLocals)
                val setCompoundHash = L0.j_2.j
                if (comp.O || comp.H() != rowKey) {
                    de.h_2.y(rowKey, comp, rowKey, setCompoundHash)
                }
                val setModifier = L0.j_2.d
                a0.d_2.T(setModifier, comp, rowModifier)
                val rowScope = y0_2.a
                val baseModifier = m0.m_2.a
                val settingsModifier = rowScope.a(baseModifier, 0.3f)
                comp.R(504663508)
                val settingsChanged = (dirty and 0x380) == 256
                var settingsCached = comp.H()
                val empty = a0.l.a
                if (settingsChanged || settingsCached === empty) {
                    val click: () -> Unit = { onSettingsClick() }
                    settingsCached = click
                    comp.b0(settingsCached)
                }
                val onSettings = settingsCached as () -> Unit
                comp.q(false)
                S.G0_2.a(onSettings, settingsModifier, false, TimerSingletons.a, comp, 24576, 12)
                val timeModifier = androidx.compose.foundation.a_2.b(
                    X2.v_2.m(
                        androidx.compose.foundation.layout.a_2.m(
                            rowScope.a(baseModifier, 0.4f).k(androidx.compose.foundation.layout.c_2.b), 0.0f, 8f, 1
                        ),
                        L.f_2.a(12)
                    ),
                    (comp.k(S.Y_2.a) as W_2).a(), t0.M_2.a
                )
                // Box layout node for the elapsed time
                val boxPolicy = E.q_2.e(m0.b_2.a, false)
                val boxKey = comp.P
                val boxLocals = comp.m()
                val boxModifier = m0.a_2.d(comp, timeModifier)
                comp.V()
                if (comp.O) {
                    comp.l(nodeFactory)
                } else {
                    comp.e0()
                }
                a0.d_2.T(setMeasurePolicy, comp, boxPolicy)
                a0.d_2.T(setLocals, comp, boxLocals)
                if (comp.O || comp.H() != boxKey) {
                    de.h_2.y(boxKey, comp, boxKey, setCompoundHash)
                }
                a0.d_2.T(setModifier, comp, boxModifier)
                val textModifier = androidx.compose.foundation.layout.b_2.a.a(baseModifier, m0.b_2.e)
                val unit = TimeUnit.SECONDS
                // Minutes are not wrapped at the hour, so 125 seconds shows as "2:05" and 3725 as
                // "62:05".
                val totalSeconds = state.b
                val minutes = unit.toMinutes(totalSeconds).toString()
                // Seconds below 10 get a leading zero, so 7 shows as "07".
                val seconds = totalSeconds % 60
                I2_2.b(
                    minutes + ":" + (if (seconds < 10L) "0$seconds" else seconds.toString()), textModifier, 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, AppTypography.c, comp, 0, 0, 65532
                )
                comp.q(true)
                // state.a selects which of two numbers goes to Ce.e_2 for the button's icon.
                val iconRes = if (state.a) 2131165467 else 2131165466
                val playModifier = rowScope.a(baseModifier, 0.3f)
                comp.R(504696180)
                // The play lambda depends on the 0x1c00 group reaching 2048, separate from the
                // settings lambda's 0x380 test.
                val playChanged = (dirty and 0x1c00) == 2048
                var playCached = comp.H()
                if (playChanged || playCached === empty) {
                    val click: () -> Unit = { onPlayStopClick() }
                    playCached = click
                    comp.b0(playCached)
                }
                val onPlayStop = playCached as () -> Unit
                comp.q(false)
                S.G0_2.a(
                    onPlayStop, playModifier, false, i0.c_2.c(-708403830, comp, Ce.e_2(iconRes, 1)), comp, 24576, 12
                )
                comp.q(true)
            }
            val scope = comp.s()
            if (scope != null) {
                scope.d = { restartComposer, _ ->
                    timerControls(
                        modifier, state, onSettingsClick, onPlayStopClick, restartComposer as a0.m_2, changed or 1
                    )
                }
            }
        }

        // An S.i_2 raised by the block ends it quietly.
        @JvmStatic
        suspend fun runCatchingScoped(action: () -> Unit, block: Function2<*, *, *>) {
            // H_2.l runs an S.p_2 built from action and block; an S.i_2 thrown from it makes the
            // function return normally, while every other exception propagates.
            try {
                H_2.l(S.p_2(action, block, null))
            } catch (_: S.i_2) {
            }
        }

        /**
         * Passes target, c0_2.Default and a drag block built from state and velocity to state.c.
         */
        @JvmStatic
        suspend fun animateToAnchor(state: f3.t_2, target: Any?, velocity: Float) {
            val dragBlock = S.l(state, velocity, null)
            state.c(target, c0_2.Default, dragBlock)
        }

        /**
         * Walks node depth-first and adds the a of every nc.c_2 it reaches to target, in visit
         * order. For an nc.b_2, its a comes before its b children; nc.h_2 and unmatched types add
         * nothing. Recursion depth grows with nesting, so a very deep tree can exhaust the stack.
         */
        @JvmStatic
        fun collectNodes(target: va.b_2, node: nc.k_2) {
            when (node) {
                is nc.c_2 -> target.add(node.a)
                is nc.f_2 -> {
                    for (child in node.a) {
                        // Children of an nc.f_2 are cast to nc.n_2 and those of an nc.b_2 to
                        // nc.k_2; an element of another type throws ClassCastException.
                        collectNodes(target, child as nc.n_2)
                    }
                }
                is nc.h_2 -> {}
                is nc.s_2 -> collectNodes(target, node.a)
                is nc.b_2 -> {
                    collectNodes(target, node.a)
                    for (child in node.b) {
                        collectNodes(target, child as nc.k_2)
                    }
                }
                is nc.p_2 -> collectNodes(target, node.b)
            }
        }

        // Cancels the work and, depth first, everything that depends on it.
        @JvmStatic
        fun cancelWorkRecursively(workManagerImpl: X2.t_2, workSpecId: String) {
            // workManagerImpl.c is the database whose h() and c() give the two DAOs used below.
            val workDatabase = workManagerImpl.c
            val workSpecDao = workDatabase.h()
            val dependencyDao = workDatabase.c()
            val pending = arrayListOf(workSpecId)
            // pending works as a stack: removeLast takes the newest id, so dependents are handled
            // before ids pushed earlier. There is no visited set, so an id reachable along two
            // paths is handled twice.
            while (pending.isNotEmpty()) {
                val current = pending.removeLast()
                val state = workSpecDao.m(current)
                // Work in SUCCEEDED or FAILED is left as it is; for any other state the statement
                // from workSpecDao.e runs with current bound at position 1.
                if (state != W2.G_2.SUCCEEDED && state != W2.G_2.FAILED) {
                    val database = workSpecDao.a as WorkDatabase_Impl
                    database.assertNotSuspendingTransaction()
                    val statement = workSpecDao.e as f3.h_2
                    val compiled = statement.acquire()
                    compiled.f(1, current)
                    // The transaction is marked successful only after compiled.o() returns, and
                    // the statement is released in the outer finally whether or not it throws.
                    try {
                        database.beginTransaction()
                        try {
                            compiled.o()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        statement.release(compiled)
                    }
                }
                // Dependents are pushed whatever the current id's state, so finished work still
                // has its dependents visited.
                pending.addAll(dependencyDao.t(current))
            }
            val processor = workManagerImpl.f
            // Only the root workSpecId reaches the processor. Under the processor.k lock it is
            // logged, added to processor.i and passed to processor.b, whose result is used after
            // the lock is released.
            val wrapper = synchronized(processor.k) {
                W2.x_2.d().a(X2.d_2.l, "Processor cancelling $workSpecId")
                processor.i.add(workSpecId)
                processor.b(workSpecId)
            }
            X2.d_2.d(workSpecId, wrapper, 1)
            // Every scheduler in workManagerImpl.e receives the root id only; dependent ids are
            // not passed to them here.
            for (scheduler in workManagerImpl.e as List<X2.f_2>) {
                scheduler.d(workSpecId)
            }
        }

        /**
         * Throws IllegalStateException when the main axis is unbounded. For Vertical it tests
         * h1.a_2.g(constraints) against Int.MAX_VALUE, and for any other orientation
         * h1.a_2.h(constraints).
         */
        @JvmStatic
        fun checkScrollableContainerConstraints(constraints: Long, orientation: B.f0_2) {
            if (orientation == B.f0_2.Vertical) {
                if (h1.a_2.g(constraints) == Int.MAX_VALUE) {
                    throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (h1.a_2.h(constraints) == Int.MAX_VALUE) {
                throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }

        /**
         * Returns -1, 0 or 1, the same results Long.compare gives for the pair.
         */
        @JvmStatic
        fun compareLongs(first: Long, second: Long): Int {
            if (first < second) {
                return -1
            }
            if (first > second) {
                return 1
            }
            return 0
        }

        /**
         * Checks listener, then looper, then listenerType through H_2.i, each with its own
         * message, before building the holder.
         */
        @JvmStatic
        fun createListenerHolder(
            looper: Looper?,
            listener: Any?,
            listenerType: String?,
        ): com.google.android.gms.common.api.internal.p_2 {
            com.google.android.gms.common.internal.H_2.i(listener, "Listener must not be null")
            com.google.android.gms.common.internal.H_2.i(looper, "Looper must not be null")
            com.google.android.gms.common.internal.H_2.i(listenerType, "Listener type must not be null")
            return com.google.android.gms.common.api.internal.p_2(looper, listener, listenerType)
        }

        /**
         * Two nulls are equal and a single null is not; otherwise obj's equals decides, with
         * comparable as its argument.
         */
        @JvmStatic
        fun nullSafeEquals(comparable: Comparable<*>?, obj: Any?): Boolean {
            if (obj == null) {
                return comparable == null
            }
            if (comparable == null) {
                return false
            }
            return obj == comparable
        }

        /**
         * Plain Int equality.
         */
        @JvmStatic
        fun valueEquals(first: Int, second: Int): Boolean {
            return first == second
        }
    }
}
