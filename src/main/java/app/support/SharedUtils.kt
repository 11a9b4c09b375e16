/*
 * Gathers unrelated helpers in one abstract class and its companion object. The instance part
 * wraps a FirebaseAuth operation: callWithRecaptcha either chains a provider-configuration task
 * ahead of a shared continuation, or runs the subclass's execute with null first. The companion
 * holds several groups of helpers. AWS SigV4 auth-scheme builders feed buildSigV4AuthScheme
 * through putSigningOptions, and buildQuantifiedPattern composes buildRangePattern results into
 * nested patterns. There are also byte-array XOR, concatenation and comparison helpers, gradient
 * strips that all draw through ColorStrip, and Compose screens. Node-chain searches and
 * string-to-object mappers complete the set. Each drawing function takes the composer as a0.m_2,
 * casts it to a0.q_2, and finishes by storing a lambda built from its own arguments in the d field
 * of the object composer.s() returns.
 */
package app.support

import L0.B0_2
import L0.I_2
import P3.A_2
import P3.B_2
import P3.C_2
import P3.o_2
import P3.z_2
import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import app.gradient.GradientDirection
import app.gradient.GradientRecomposeLambda
import app.workout.list.ModifierLambda
import app.navigation2.NavControllerStack
import app.screens.ScreenRecomposeLambda
import app.strips.StripRecomposeLambda
import app.ui.ComposeGroups
import app.ui.ComposeLambda
import app.ui.ContentLambda
import app.ui.NavContentLambda
import app.ui.RecomposeLambda
import app.viewstate.ViewState
import app.workout.WorkoutRecomposeLambda
import com.google.android.gms.internal.firebase_auth_api.zzagt
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.sun.jna.Y_2
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Subclasses supply execute, which callWithRecaptcha runs on its fallback path. The companion's
 * functions never read instance state.
 */
abstract class SharedUtils {

    fun callWithRecaptcha(auth: FirebaseAuth, requestKey: String?, action: RecaptchaAction?): Task<*> {
        // The same continuation object serves both paths: it is chained directly after config.e0's
        // task, or handed to the fallback. Its a field must therefore point at this instance
        // before either path starts.
        val continuation = Q1.e_2()
        continuation.a = this
        // auth.j is read under the auth's own monitor, and the settings under config.b's monitor.
        // A null config, null settings or a false zzc result all lead to the fallback path below.
        val config: C7.a_2? = synchronized(auth) { auth.j }
        if (config != null) {
            val enabled = synchronized(config.b) {
                val settings = config.a_3 as zzagt?
                settings != null && settings.zzc("EMAIL_PASSWORD_PROVIDER")
            }
            if (enabled) {
                // The e0 task runs first, then continuation, then the f3.i_2 step built from the
                // same key, config and action. Each continueWithTask waits for the task before it.
                val task = config.e0(requestKey, false, action)
                val next = f3.i_2(requestKey, config, action, continuation)
                return task.continueWithTask(continuation).continueWithTask(next)
            }
        }
        // No provider configuration requires a token: run without one.
        val task = execute(null)
        // fallback gets its action, auth, requestKey and continuation fields before it is chained.
        // continueWithTask may schedule it as soon as the execute task completes, so the fields
        // must already be set.
        val fallback = w8.p_2()
        fallback.b = action
        fallback.c = auth
        fallback.a = requestKey
        fallback.d = continuation
        return task.continueWithTask(fallback)
    }

    /**
     * Runs the underlying operation. callWithRecaptcha calls it with null when no provider
     * configuration enables the check, and chains the returned task into the w8.p_2 step.
     */
    abstract fun execute(token: String?): Task<*>

    abstract fun update(target: n7.u_2, x: Float, y: Float)

    abstract fun serialize(): ByteArray

    abstract fun isReady(): Boolean

    companion object {

        @JvmField
        var cachedValue: z0.f_2? = null

        @JvmStatic
        fun requireHostContext(context: E4.h_2) {}

        @JvmStatic
        fun requireTracingContext(context: E4.e_2) {}

        @JvmStatic
        fun requireCacheContext(context: E4.e_2) {}

        @JvmStatic
        fun requireMetricsContext(context: E4.f_2) {}

        @JvmStatic
        fun requireRetryContext(context: E4.e_2) {}

        @JvmStatic
        fun requireDispatchContext(context: E4.f_2) {}

        @JvmStatic
        fun requireBatchContext(context: E4.g_2) {}

        @JvmStatic
        fun requireQueueContext(context: E4.g_2) {}

        @JvmStatic
        fun requireSchedulerContext(context: E4.e_2) {}

        @JvmStatic
        fun requireWorkerContext(context: E4.e_2) {}

        @JvmStatic
        fun requireRequestContext(context: E4.h_2) {}

        @JvmStatic
        fun requireStorageContext(context: E4.h_2) {}

        /**
         * Reads two composition locals through the composer cast to a0.q_2. The first value is
         * discarded; the second must be a Context, whose Resources are returned. A composer of any
         * other type fails the cast.
         */
        @JvmStatic
        fun resolveResources(composerParam: a0.m_2?): Resources {
            val configurationLocal = AndroidCompositionLocals_androidKt.a
            val composer = composerParam as a0.q_2
            composer.k(configurationLocal)
            val context: Context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            return context.resources
        }

        /**
         * Same lookups as resolveResources, then Resources.getString(id). An id with no string
         * resource throws Resources.NotFoundException.
         */
        @JvmStatic
        fun resolveString(composerParam: a0.m_2?, id: Int): String {
            val configurationLocal = AndroidCompositionLocals_androidKt.a
            val composer = composerParam as a0.q_2
            composer.k(configurationLocal)
            val context: Context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            return context.resources.getString(id)
        }

        // Rounds both coordinates; x goes into the high and y into the low 32 bits.
        @JvmStatic
        fun packRoundedSize(size: Long): Long {
            val rawWidth = Math.round(s0.c_2.e(size))
            val rawHeight = Math.round(s0.c_2.f(size))
            // Masking stops a negative rounded height from sign-extending into the upper half.
            // E.g. width 10.6 and height -0.7 round to 11 and -1, giving 0x0000000BFFFFFFFF.
            // Math.round on a Float returns an Int, clamped at the Int range.
            val heightLong = rawHeight.toLong() and 0xFFFFFFFFL
            return heightLong or (rawWidth.toLong() shl 32)
        }

        /**
         * Adds up to three entries to c, each only when its argument asks for it. The fixed
         * y4.D_2.c value goes under y4.g_2.g when z is true. s goes under y4.g_2.d when it is
         * non-null and Xb.m_2.L0(s) is false. The negation of b goes under y4.g_2.j when b is
         * non-null. Nothing is removed, so entries the caller put earlier stay.
         */
        @JvmStatic
        fun putSigningOptions(c: I4.c_2, z: Boolean, s: String?, b: Boolean?) {
            if (z) {
                c.c(y4.g_2.g, y4.D_2.c)
            }

            val a1 = y4.g_2.d
            if (s != null) {
                if (!Xb.m_2.L0(s)) c.c(a1, s)
            }

            if (b != null) {
                // The flag is stored inverted: b = true writes false.
                c.c(y4.g_2.j, !b)
            }
        }

        /**
         * Returns the scheme registered under the fixed id "aws.auth#sigv4". A fresh H7.b_2.R()
         * container is built only when at least one option is given. With z false and the other
         * three null, the shared I4.g_2.a value is passed instead.
         */
        @JvmStatic
        fun buildSigV4AuthScheme(z: Boolean, s: String?, s1: String?, b: Boolean?): w4.a_2 {
            val a1: I4.b_2 = if (z || s != null || s1 != null || b != null) {
                val c = H7.b_2.R()
                val a2 = y4.g_2.a
                // s1 is put first, under y4.g_2.a, with the same L0 skip rule as s.
                // putSigningOptions then adds its entries to the same container.
                if (s1 != null) {
                    if (!Xb.m_2.L0(s1)) c.c(a2, s1)
                }

                putSigningOptions(c, z, s, b)

                c
            } else {
                I4.g_2.a
            }

            val scheme = J3.f_2.a("aws.auth#sigv4", a1)
            return scheme
        }

        /**
         * Unpacks a bit mask over the four options. A clear 1 bit means z = true; the 2, 4 and 8
         * bits discard s, s1 and b whatever was passed. E.g. i1 = 14 keeps z true and nulls the
         * rest, so the container holds only the z entry. i1 = 15 also makes z false and yields the
         * shared I4.g_2.a attributes.
         */
        @JvmStatic
        fun buildSigV4AuthSchemeOrDefault(s: String?, s1: String?, b: Boolean?, i1: Int): w4.a_2 {
            var s_local = s
            var s1_local = s1
            var b_local = b
            val i1_local = i1
            val i2 = i1_local and 1
            val z = if (i2 == 0) true else false

            val i3 = i1_local and 2
            if (i3 != 0) {
                s_local = null
            }

            val i4 = i1_local and 4
            if (i4 != 0) {
                s1_local = null
            }

            val i5 = i1_local and 8
            if (i5 != 0) {
                b_local = null
            }

            val sigV4AuthScheme = buildSigV4AuthScheme(z, s_local, s1_local, b_local)
            return sigV4AuthScheme
        }

        /**
         * Builds a p_2 pattern for a count from a lower bound (num, default 1) to an upper bound
         * (num2, Int.MAX_VALUE when null). num3 (default 0) decides how many of those counts get
         * the space-prefixed form. When bl is true both bounds gain one, which buildRangePattern
         * takes back for its '-' literal.
         */
        @JvmStatic
        fun buildQuantifiedPattern(
            num: Int?,
            num2: Int?,
            num3: Int?,
            setter: pc.a_2,
            name: String,
            bl: Boolean,
        ): pc.p_2 {
            // Example with bl false, num 1, num2 4 and num3 2: i1 = 1, numValAdj = 4 and min = 2,
            // so the early return below is skipped.
            var i1 = (num ?: 1) + (if (bl) 1 else 0)
            val numValAdj = if (num2 != null) num2 + (if (bl) 1 else 0) else Int.MAX_VALUE
            val num3Val = num3 ?: 0
            val min = Math.min(numValAdj, num3Val)
            // With num3 null, num3Val is 0 and min is at most 0. Any non-negative i1 therefore
            // returns the single range i1..numValAdj here.
            if (i1 >= min) {
                return buildRangePattern(bl, setter, name, i1, numValAdj)
            }

            // Starts from the exact-count pattern for the lower bound. Each pass raises the count
            // by one and wraps the previous result in a new p_2. Its second list holds the exact
            // pattern for the new count and the Na.J_2.i combination of a single-space literal
            // with the previous pattern. In the example above the loop runs once, for count 2.
            var mainRegex = buildRangePattern(bl, setter, name, i1, i1)
            val emptyList = ua.w_2.a
            while (i1 < min) {
                i1 += 1

                val toEqualIndexRegex = buildRangePattern(bl, setter, name, i1, i1)
                val spaceSelector = pc.p_2(J3.e_2.b0(pc.r_2(" ")), emptyList)
                val withSelector = Na.J_2.i(ua.p_2.t0(arrayOf(spaceSelector, mainRegex)))
                mainRegex = pc.p_2(emptyList, ua.p_2.t0(arrayOf(toEqualIndexRegex, withSelector)))
            }

            // A num3Val above the upper bound puts num3Val - numValAdj spaces in front as one
            // literal; e.g. num2 2 with num3 5 gives three spaces. A num3Val below it adds the
            // range num3Val + 1..numValAdj beside the built pattern, 3..4 in the example above.
            // Equal values add nothing.
            if (num3Val > numValAdj) {
                val repeat = num3Val - numValAdj
                val spaces = Xb.t_2.q0(repeat, " ")
                val spacesRegex = pc.r_2(spaces)
                val selector = pc.p_2(J3.e_2.b0(spacesRegex), emptyList)
                mainRegex = Na.J_2.i(ua.p_2.t0(arrayOf(selector, mainRegex)))
            } else if (num3Val != numValAdj) {
                val incrementRegex = buildRangePattern(bl, setter, name, num3Val + 1, numValAdj)
                mainRegex = pc.p_2(emptyList, ua.p_2.t0(arrayOf(incrementRegex, mainRegex)))
            }

            return mainRegex
        }

        /**
         * Builds a p_2 from an optional '-' literal followed by a group holding one pc.x_2 span.
         * With bl true both bounds are lowered by one before reaching x_2, so bl true with i1 2
         * and i2 4 gives '-' then x_2(1, 3).
         */
        @JvmStatic
        fun buildRangePattern(bl: Boolean, setter: pc.a_2, name: String, i1: Int, i2: Int): pc.p_2 {
            val comparisonValue = if (bl) 1 else 0

            // i2 must leave at least one count after the '-' is taken off, i.e. at least 1, or 2
            // with bl. Otherwise check throws IllegalStateException.
            check(i2 >= comparisonValue + 1)

            val list = J3.e_2.E()

            if (bl) {
                list.add(pc.r_2("-"))
            }

            val subtractionStart = i1 - comparisonValue
            val subtractionEnd = i2 - comparisonValue
            val spanOperation = pc.x_2(
                subtractionStart,
                subtractionEnd,
                setter,
                name,
                bl
            )
            val listOf = J3.e_2.b0(spanOperation)
            val group = pc.h_2(listOf)
            list.add(group)

            val p0 = J3.e_2.r(list)
            return pc.p_2(p0, ua.w_2.a)
        }

        /**
         * When namespaceTrait is present, the xmlns key in builder.c is set to the fixed S3
         * document namespace URI, replacing any value under an equal key. This happens before
         * Q4.c_2.O receives the builder and tagName. The trait's contents are never read, and
         * builder.c must be a LinkedHashMap or the cast throws.
         */
        @JvmStatic
        fun applyS3Namespace(builder: bb.a_2, tagName: String?, namespaceTrait: l5.e_2?) {
            if (namespaceTrait != null) {
                val key = l5.k_2("xmlns", null)
                (builder.c as LinkedHashMap<Any?, Any?>).put(key, "http://s3.amazonaws.com/doc/2006-03-01/")
            }
            Q4.c_2.O(builder, tagName)
        }

        /**
         * Returns a C_2 only when three checks pass. F6.h_2.J must hold for Xb.m_2.E0(b), and
         * app.common.C_2.D must accept b with its leading J-matching characters removed. property
         * must also be non-null with an empty b. The pair is split from the whole input by Y_2.H,
         * not from the trimmed text. Every other case returns null.
         */
        @JvmStatic
        fun parseEndpointPrefix(input: o_2, property: A_2?): C_2? {
            val b = input.b
            if (F6.h_2.J(Xb.m_2.E0(b))) {
                // Skips characters from the start while F6.h_2.J accepts them. E.g. when J accepts
                // only the first two characters of a five-character b, prefix is its last three.
                // If J accepts all of them, prefix stays empty.
                val prefix = run {
                    var index = 0
                    var firstChar: CharSequence = ""
                    while (index < b.length) {
                        if (!F6.h_2.J(b[index])) {
                            firstChar = b.subSequence(index, b.length)
                            break
                        }
                        ++index
                    }
                    firstChar
                }
                val prefixString = prefix.toString()
                if (app.common.C_2.D(prefixString) && property != null && property.b.length <= 0) {
                    val pair = Y_2.H(b)
                    val removeSuffix = pair.a as String
                    val removeSuffix2 = pair.b as String
                    return C_2(removeSuffix, removeSuffix2)
                }
                return null
            }
            return null
        }

        /**
         * Removes prefix and the '.' after it from name; when prefix.d() is true, name comes back
         * unchanged. When name differs from prefix, Xb.t_2.u0(b, prefixVal, false) must hold and
         * the character at prefix's length must be '.', or name is returned as is. For "a.b.C" and
         * "a.b", once u0 accepts them, the substring from index 4 gives ub.c_2("C"). A name equal
         * to prefix gives ub.c_2.c.
         */
        @JvmStatic
        fun stripPackagePrefix(name: ub.c_2, prefix: ub.c_2): ub.c_2 {
            var c_local = name
            if (c_local != prefix && !prefix.d()) {
                val b = c_local.b()
                val prefixVal = prefix.b()
                if (!Xb.t_2.u0(b, prefixVal, false) || b[prefixVal.length] != '.') return c_local
            }
            if (!prefix.d()) {
                if (c_local == prefix) {
                    c_local = ub.c_2.c
                } else {
                    val b3 = c_local.b()
                    val substring = b3.substring(prefix.b().length + 1)
                    c_local = ub.c_2(substring)
                }
            }
            return c_local
        }

        /**
         * Looks up attribute i1 in the platform Animation_Activity style and returns its resource
         * id, or -1 when the style does not resolve it to a resource. The TypedArray is recycled
         * right after the read, as Android requires.
         */
        @JvmStatic
        fun resolveStyleResourceId(context: Context, i1: Int): Int {
            val attrs = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(i1))
            val resId = attrs.getResourceId(0, -1)
            attrs.recycle()
            return resId
        }

        /**
         * Writes i1 bytes into buffer, each the XOR of the next bytes of buffer1 and buffer2 from
         * their current positions, and advances all three positions by i1. The check runs first
         * and rejects a negative length or any buffer with fewer than i1 bytes remaining, so
         * nothing is written on failure. i1 = 0 changes nothing.
         */
        @JvmStatic
        fun xorBuffers(buffer: ByteBuffer, buffer1: ByteBuffer, buffer2: ByteBuffer, i1: Int) {
            if (i1 < 0 || buffer1.remaining() < i1 || buffer2.remaining() < i1 || buffer.remaining() < i1) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            var i2 = 0
            while (i2 < i1) {
                val m = (buffer1.get().toInt() xor buffer2.get().toInt()).toByte()
                buffer.put(m)
                i2++
            }
        }

        /**
         * Returns a new array of n3 bytes, where byte i is bs[n + i] XOR bs2[n2 + i]; the inputs
         * are not written. The bounds are tested as size - n3 < offset, so no sum is formed. For
         * an 8-byte bs and n3 4, offsets up to 4 pass and 5 throws IllegalArgumentException.
         */
        @JvmStatic
        fun xorByteArrays(bs: ByteArray, n: Int, bs2: ByteArray, n2: Int, n3: Int): ByteArray {
            if (n3 < 0 || bs.size - n3 < n || bs2.size - n3 < n2) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            val result = ByteArray(n3)
            var i = 0
            while (i < n3) {
                result[i] = (bs[i + n].toInt() xor bs2[i + n2].toInt()).toByte()
                i++
            }
            return result
        }

        /**
         * Delegates with both offsets at 0 and length x.size. Two empty arrays give an empty
         * result; unequal lengths throw before any work.
         */
        @JvmStatic
        fun xorEqualLengthArrays(x: ByteArray, y: ByteArray): ByteArray {
            if (x.size != y.size) {
                throw IllegalArgumentException("The lengths of x and y should match.")
            }
            return xorByteArrays(x, 0, y, 0, x.size)
        }

        @JvmStatic
        fun ViewStateScreen(viewState: ViewState, composerParam: a0.m_2?, n: Int) {
            // Opens a group with a fixed key. When the low two bits of ((4 or 2) or n) equal 2 and
            // composer.y() holds, composer.L() runs and no content is built. With
            // composer.h(viewState) true, 4 adds no low bits, so n's low bits must be exactly 2.
            // With it false, 2 is forced in, so any n with the 1 bit clear qualifies.
            val composer = composerParam as a0.q_2
            composer.T(210858116)
            if ((((if (composer.h(viewState)) 4 else 2) or n) and 3) == 2 && composer.y()) {
                composer.L()
            } else {
                val weighted = androidx.compose.foundation.layout.c_2.b(m0.m_2.a, 1.0f)
                val padded = androidx.compose.foundation.layout.c_2.q(weighted, 3)
                val content = i0.c_2.c(162844360, composer, ContentLambda(viewState, 20))
                a.a_2.c(padded, 0.0f, false, null, content, composer, 24582, 14)
            }
            // Runs on both paths: the d field of composer.s()'s result, when there is one, gets a
            // ScreenRecomposeLambda carrying the same n and viewState this call received.
            composer.s()?.let { it.d = ScreenRecomposeLambda(n, 3, viewState) }
        }

        @JvmStatic
        fun VerticalColorStrip(modifier: m0.p_2, list: List<*>?, composerParam: a0.m_2?, i1: Int) {
            // Bit 16 is always OR-ed into i2, so the test against 19 reduces to the low two bits
            // equalling 2. Between composer.N() and composer.r(), the caller's list is kept only
            // when i1 has the 1 bit and composer.x() is false. Otherwise list becomes a top colour
            // of t0.v_2.b(0.0f, c) and a bottom colour c, where c is f() of the S.Y_2.a local.
            var viewport: List<*>? = list
            val composer = composerParam as a0.q_2
            composer.T(-557338984)
            val i2 = (if (composer.f(modifier)) 4 else 2) or i1 or 16

            if ((i2 and 19) == 18 && composer.y()) {
                composer.L()
            } else {
                composer.N()

                val needsFallback = (i1 and 1) != 0
                if (needsFallback && !composer.x()) {
                    composer.L()
                } else {
                    val colors = S.Y_2.a
                    val topColor: Long = t0.v_2.b(0.0f, (composer.k(colors) as S.W_2).f())
                    val bottomColor: Long = (composer.k(colors) as S.W_2).f()
                    viewport = ua.p_2.t0(arrayOf(t0.v_2(topColor), t0.v_2(bottomColor)))
                }

                composer.r()
                val weighted = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                // The flag 0x30 fills ColorStrip's direction group, so ColorStrip skips its own
                // composer.f(direction) call. viewport!! throws when a null list was kept.
                ColorStrip(weighted, GradientDirection.VERTICAL, viewport!!, composer, 0x30)
            }
            // The saved lambda gets viewport, which is the built list whenever it was replaced.
            // The variant is 2 here, 0 in HorizontalColorStrip and 1 in
            // VerticalColorStripReversed.
            composer.s()?.let { it.d = GradientRecomposeLambda(modifier, viewport, i1, 2) }
        }

        @JvmStatic
        fun ColorStrip(
            modifier: m0.p_2,
            direction: GradientDirection,
            colorList: List<*>,
            composerParam: a0.m_2?,
            i1: Int,
        ) {
            // Fills modifier with a gradient brush over colorList. i1 is read as three groups:
            // mask 6 for modifier, 0x30 for direction and 0x180 for colorList. Any group the
            // caller left at zero is filled here from composer.f or composer.h, giving 4 or 2, 32
            // or 16, and 256 or 128.
            val composer = composerParam as a0.q_2
            composer.T(-1168821342)
            var i2 = if ((i1 and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or i1
            } else {
                i1
            }
            if ((i1 and 0x30) == 0) {
                i2 = i2 or (if (composer.f(direction)) 32 else 16)
            }

            val i5 = if ((i1 and 0x180) == 0) {
                i2 or (if (composer.h(colorList)) 256 else 128)
            } else {
                i2
            }

            // 0x93 tests the 1, 2, 16 and 128 bits, and the match value 146 needs the 1 bit clear
            // and the other three set. E.g. i1 = 0x30 with f(modifier) and h(colorList) both false
            // gives 0x30 | 2 | 128 = 0xB2. 0xB2 and 0x93 is 0x92 = 146, so composer.y() is
            // consulted.
            if ((i5 and 0x93) == 146 && composer.y()) {
                composer.L()
            } else {
                // Each branch sits inside composer.R with its own key and a closing
                // composer.q(false). Both draw through androidx.compose.foundation.a_2.a and
                // E.q_2.a and differ only in the brush.
                when (direction) {
                    GradientDirection.VERTICAL -> {
                        composer.R(-1468040943)
                        val brush = sh.l.n(colorList)
                        val background = androidx.compose.foundation.a_2.a(modifier, brush)
                        E.q_2.a(background, composer, 0)
                        composer.q(false)
                    }
                    GradientDirection.HORIZONTAL -> {
                        composer.R(-1468031469)
                        val start = app.common.C_2.e(0.0f, 0.0f)
                        val end = app.common.C_2.e(Float.POSITIVE_INFINITY, 0.0f)
                        val brush = t0.E_2(colorList, null, start, end)
                        val background = androidx.compose.foundation.a_2.a(modifier, brush)
                        E.q_2.a(background, composer, 0)
                        composer.q(false)
                    }
                    else -> {
                        // Any other direction value throws the exception that
                        // ComposeGroups.unmatchedBranch builds from its key and the composer.
                        throw ComposeGroups.unmatchedBranch(-1468042964, composer, false)
                    }
                }
            }

            // Stored on both paths with the caller's original i1, not the computed i5.
            composer.s()?.let { it.d = StripRecomposeLambda(modifier, direction, colorList, i1) }
        }

        @JvmStatic
        fun HorizontalColorStrip(modifier: m0.p_2, list: List<*>?, composerParam: a0.m_2?, i1: Int) {
            // Only composer.h(list) feeds the flags here, giving 32 or 16. The 19-mask test then
            // needs the 16 and 2 bits set and the 1 bit clear in i3. No fallback list is built on
            // either inner path, so list reaches ColorStrip unchanged.
            val composer = composerParam as a0.q_2
            composer.T(1553377059)
            val i2 = if (composer.h(list)) 32 else 16
            val i3 = i1 or i2

            if ((i3 and 19) == 18 && composer.y()) {
                composer.L()
            } else {
                composer.N()
                val needsFallback = (i1 and 1) != 0
                if (needsFallback && !composer.x()) {
                    composer.L()
                }
                composer.r()
                // Shifting by 3 moves the list flags 16 or 32 into ColorStrip's colorList group,
                // 128 or 256. 0x36 presets the modifier and direction groups, so ColorStrip calls
                // composer.f for neither. E.g. h(list) true with i1 0 gives i3 = 32, shifted to
                // 256, and arg6 = 0x136.
                val combinedMask = (i3 shl 3) and 0x380
                val arg6 = combinedMask or 0x36
                ColorStrip(modifier, GradientDirection.HORIZONTAL, list!!, composer, arg6)
            }

            composer.s()?.let { it.d = GradientRecomposeLambda(modifier, list, i1, 0) }
        }

        @JvmStatic
        fun VerticalColorStripReversed(modifier: m0.p_2, list: List<*>?, composerParam: a0.m_2?, i1: Int) {
            // Same flow and flags as VerticalColorStrip, but the built list is the other way
            // round: colour c on top and t0.v_2.b(0.0f, c) at the bottom. The saved lambda uses
            // variant 1.
            var viewport: List<*>? = list
            val composer = composerParam as a0.q_2
            composer.T(-1021276187)
            val i2 = (if (composer.f(modifier)) 4 else 2) or i1 or 16

            if ((i2 and 19) == 18 && composer.y()) {
                composer.L()
            } else {
                composer.N()
                val needsFallback = (i1 and 1) != 0
                if (needsFallback && !composer.x()) {
                    composer.L()
                } else {
                    val colors = S.Y_2.a
                    val topColor: Long = (composer.k(colors) as S.W_2).f()
                    val bottomColor: Long = t0.v_2.b(0.0f, (composer.k(colors) as S.W_2).f())
                    viewport = ua.p_2.t0(arrayOf(t0.v_2(topColor), t0.v_2(bottomColor)))
                }

                composer.r()
                val weighted = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                ColorStrip(weighted, GradientDirection.VERTICAL, viewport!!, composer, 0x30)
            }

            composer.s()?.let { it.d = GradientRecomposeLambda(modifier, viewport, i1, 1) }
        }

        @JvmStatic
        fun GradientPreview(modifier: m0.m_2?, composerParam: a0.m_2?, i1: Int) {
            var appliedModifier = modifier
            val composer = composerParam as a0.q_2
            composer.T(725773061)

            // Because i1 is OR-ed with 6 first, the test against 3 reduces to the 1 bit of i1
            // being clear, with composer.y() true. The drawn strip ignores the modifier argument.
            // It starts from m0.m_2.a, sized with 16 through c_2.c, and its colours come from a()
            // of the S.Y_2.a local.
            if (((i1 or 6) and 3) == 2 && composer.y()) {
                composer.L()
            } else {
                val container = m0.m_2.a
                appliedModifier = container
                val weighted = androidx.compose.foundation.layout.c_2.b(container, 1.0f)
                val sized = androidx.compose.foundation.layout.c_2.c(weighted, 16)
                val colors = S.Y_2.a
                val topColor: Long = (composer.k(colors) as S.W_2).a()
                val bottomColor: Long = t0.v_2.b(0.0f, (composer.k(colors) as S.W_2).a())
                val viewport = ua.p_2.t0(arrayOf(t0.v_2(topColor), t0.v_2(bottomColor)))
                ColorStrip(sized, GradientDirection.VERTICAL, viewport, composer, 0x30)
            }

            // appliedModifier is the caller's modifier when the skip path ran, and m0.m_2.a
            // otherwise. The saved lambda, variant 9, receives whichever applies.
            composer.s()?.let { it.d = RecomposeLambda(i1, 9, appliedModifier) }
        }

        @JvmStatic
        fun packIntPair(i1: Int, i2: Int): Long {
            // Puts i1 in the high 32 bits and i2 in the low 32 bits; the mask stops a negative i2
            // from filling the high half. E.g. (2, -1) gives 0x00000002FFFFFFFF and (-1, 0) gives
            // 0xFFFFFFFF00000000.
            val i2Long = i2.toLong() and 0xFFFFFFFFL
            return i2Long or (i1.toLong() shl 32)
        }

        // Walks the node chain, descending into delegating nodes, for the first B0_2 node.
        @JvmStatic
        fun findPointerInputNode(layoutNode: I_2, z: Boolean): S0.p_2 {
            // The search runs only when first.d has the 8 bit. The outer loop follows .f links and
            // stops after the first node whose d lacks that bit. Only nodes whose c has the 8 bit
            // are examined.
            val first = layoutNode.P.f as m0.o_2

            var node0: B0_2? = null
            val search0Invisible = first.d and 8

            if (search0Invisible != 0) {
                var current: m0.o_2? = first
                outer@ while (current != null) {
                    if ((current.c and 8) != 0) {
                        var chainedChild: m0.o_2? = current
                        var discardedBuffer: c0.d_2? = null
                        while (chainedChild != null) {
                            if (chainedChild is B0_2) {
                                node0 = chainedChild
                                break@outer
                            }

                            // The delegate list F of an L0.n_2 is scanned for nodes with the 8 bit
                            // in c. Exactly one match replaces chainedChild and the loop continues
                            // without the buffer. With two or more, the first match is pushed once
                            // the second appears, along with every later match, into a c0.d_2
                            // buffer created lazily with 16 slots. With no match, or after
                            // buffering, L0.f_2.f supplies the next candidate.
                            if ((chainedChild.c and 8) != 0 && chainedChild is L0.n_2) {
                                var delegate: m0.o_2? = chainedChild.F
                                var delegateCapable = 0

                                while (delegate != null) {
                                    if ((delegate.c and 8) != 0) {
                                        delegateCapable += 1
                                        if (delegateCapable == 1) {
                                            chainedChild = delegate
                                        } else {
                                            var dbg = discardedBuffer
                                            if (dbg == null) {
                                                dbg = c0.d_2(arrayOfNulls<m0.o_2>(16))
                                                discardedBuffer = dbg
                                            }

                                            if (chainedChild != null) {
                                                dbg.b(chainedChild)
                                                chainedChild = null
                                            }

                                            dbg.b(delegate)
                                        }
                                    }
                                    delegate = delegate.f
                                }

                                if (delegateCapable == 1) {
                                    continue
                                }
                            }

                            chainedChild = L0.f_2.f(discardedBuffer)
                        }
                    }
                    if ((current.d and 8) == 0) {
                        break
                    }
                    current = current.f
                }
            }

            // A B0_2 node must be found on the chain, or node0!! throws NullPointerException;
            // layoutNode.o() must be non-null too. The result wraps node0.a, the z flag, the
            // layout node and that o() value.
            val root = (node0!! as m0.o_2).a
            val config = layoutNode.o()!!
            return S0.p_2(
                root,
                z,
                layoutNode,
                config
            )
        }

        // Same walk as findPointerInputNode, but only accepts nodes whose u0() holds.
        @JvmStatic
        fun findMatchingNode(layoutNode: I_2): B0_2? {
            // A B0_2 that fails u0() is neither returned nor scanned for delegates; the walk moves
            // to the next buffered candidate. When nothing matches, null is returned and nothing
            // throws.
            val first = layoutNode.P.f as m0.o_2

            var node0: B0_2? = null
            val search0Invisible = first.d and 8

            if (search0Invisible != 0) {
                var current: m0.o_2? = first
                outer@ while (current != null) {
                    if ((current.c and 8) != 0) {
                        var chainedChild: m0.o_2? = current
                        var discardedBuffer: c0.d_2? = null
                        while (chainedChild != null) {
                            if (chainedChild is B0_2) {
                                if (chainedChild.u0()) {
                                    node0 = chainedChild
                                    break@outer
                                }
                            } else if ((chainedChild.c and 8) != 0 && chainedChild is L0.n_2) {
                                var delegate: m0.o_2? = chainedChild.F
                                var delegateCapable = 0

                                while (delegate != null) {
                                    if ((delegate.c and 8) != 0) {
                                        delegateCapable += 1
                                        if (delegateCapable == 1) {
                                            chainedChild = delegate
                                        } else {
                                            var dbg = discardedBuffer
                                            if (dbg == null) {
                                                dbg = c0.d_2(arrayOfNulls<m0.o_2>(16))
                                                discardedBuffer = dbg
                                            }

                                            if (chainedChild != null) {
                                                dbg.b(chainedChild)
                                                chainedChild = null
                                            }

                                            dbg.b(delegate)
                                        }
                                    }
                                    delegate = delegate.f
                                }

                                if (delegateCapable == 1) {
                                    continue
                                }
                            }

                            chainedChild = L0.f_2.f(discardedBuffer)
                        }
                    }
                    if ((current.d and 8) == 0) {
                        break
                    }
                    current = current.f
                }
            }

            return node0
        }

        @JvmStatic
        fun NavigationHost(navigationManager: NavControllerStack, composerParam: a0.m_2?, i1: Int) {
            // i2 combines 4 or 2 from composer.h(navigationManager) with i1. When its low two bits
            // equal 2 and composer.y() holds, the composer.L() path runs, which creates no
            // controller and never touches navigationManager.
            val composer = composerParam as a0.q_2
            composer.T(-110548423)
            val i2 = (if (composer.h(navigationManager)) 4 else 2) or i1
            val maskedVisible = i2 and 3

            if (maskedVisible == 2 && composer.y()) {
                composer.L()
            } else {
                val controller = D6.b_2.X(arrayOf<x2.Q_2>(), composer)
                // bindController receives the controller that D6.b_2.X returns on this pass, on
                // every pass that is not skipped, before the handler and content that use it are
                // set up.
                navigationManager.bindController(controller)

                composer.R(1878864044)
                // The handler is rebuilt only in three cases: i2 has the 4 bit with the 2 and 8
                // bits clear, composer.h(navigationManager) holds, or composer.H() returns the
                // a0.l.a sentinel. Otherwise the earlier ComposeLambda is reused and composer.b0
                // is not called.
                val shouldRebuild = (i2 and 14) == 4 || composer.h(navigationManager)
                var cached = composer.H()
                if (shouldRebuild || cached === a0.l.a) {
                    val p3 = ComposeLambda(navigationManager, null)
                    composer.b0(p3)
                    cached = p3
                }

                val handler = cached as (Any?, Any?) -> Any?
                composer.q(false)

                a0.d_2.f(handler, composer, controller)

                // k4.z_2.K(composer) chooses between the a() and d() colours of the S.Y_2.a local,
                // each read inside its own keyed group.
                val backgroundColor = if (k4.z_2.K(composer)) {
                    composer.R(-1884655594)
                    val bg = (composer.k(S.Y_2.a) as S.W_2).a()
                    composer.q(false)
                    bg
                } else {
                    composer.R(-1884603111)
                    val bg2 = (composer.k(S.Y_2.a) as S.W_2).d()
                    composer.q(false)
                    bg2
                }

                J3.f_2.c(
                    androidx.compose.foundation.layout.c_2.c,
                    null,
                    backgroundColor,
                    0L,
                    null,
                    0.0f,
                    i0.c_2.c(1161747069, composer, NavContentLambda(controller, 0)),
                    composer,
                    1572870,
                    58
                )
            }

            composer.s()?.let { it.d = RecomposeLambda(i1, 0, navigationManager) }
        }

        @JvmStatic
        fun WorkoutPlaceholderScreen(modifier: m0.p_2?, onClick: (() -> Any?)?, composerParam: a0.m_2?, i1: Int) {
            val composer = composerParam as a0.q_2
            composer.T(1065134461)
            // Only composer.h(onClick) feeds the flags, giving 32 or 16. The 19-mask test needs
            // the 16 and 2 bits set and the 1 bit clear.
            val i2 = (if (composer.h(onClick)) 32 else 16) or i1

            if ((i2 and 19) == 18 && composer.y()) {
                composer.L()
            } else {
                // onClick reaches the box only through ModifierLambda(1, onClick), applied by
                // m0.a_2.b.
                val clickable = m0.a_2.b(modifier, ModifierLambda(1, onClick))
                val boxPolicy = E.q_2.e(m0.b_2.a, false)
                // The key hash, locals and modifier are read before composer.V(). Depending on
                // composer.O, composer.l(nodeFactory) or composer.e0() then runs. Policy, locals,
                // key hash and modifier are written through a0.d_2.T and the L0.j_2 setters in
                // that order. The column below repeats the same sequence.
                val boxKeyHash = composer.P
                val boxLocals = composer.m()
                val capturedDisplay1 = m0.a_2.d(composer, clickable)
                val nodeFactory = L0.j_2.b
                composer.V()

                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.e0()
                }

                a0.d_2.T(L0.j_2.g, composer, boxPolicy)
                a0.d_2.T(L0.j_2.f, composer, boxLocals)

                // de.h_2.y runs only when composer.O is set or composer.H() differs from the key
                // hash read before composer.V(); otherwise it is skipped.
                if (composer.O || composer.H() != boxKeyHash) {
                    de.h_2.y(boxKeyHash, composer, boxKeyHash, L0.j_2.j)
                }

                a0.d_2.T(L0.j_2.d, composer, capturedDisplay1)

                val container = m0.m_2.a
                val aligned = androidx.compose.foundation.layout.b_2.a.a(container, m0.b_2.e)
                val columnPolicy = E.u_2.a(E.k_2.c, m0.b_2.E, composer, 48)
                val columnKeyHash = composer.P
                val columnLocals = composer.m()
                val capturedDisplay2 = m0.a_2.d(composer, aligned)
                composer.V()

                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.e0()
                }

                a0.d_2.T(L0.j_2.g, composer, columnPolicy)
                a0.d_2.T(L0.j_2.f, composer, columnLocals)

                if (composer.O || composer.H() != columnKeyHash) {
                    de.h_2.y(columnKeyHash, composer, columnKeyHash, L0.j_2.j)
                }

                a0.d_2.T(L0.j_2.d, composer, capturedDisplay2)

                // k4.z_2.K(composer), the same test NavigationHost uses for its background,
                // narrows the image to fraction 0.6 instead of 1.0 through V4.J_2.Y.
                val fraction = if (k4.z_2.K(composer)) 0.6f else 1.0f
                val padded = androidx.compose.foundation.layout.a_2.m(container, 64, 0.0f, 2)
                val modifier19f = V4.J_2.Y(padded, fraction)
                app.common.A_2.g(
                    Na.J_2.I(composer, 2131165468),
                    "Workout Placeholder",
                    modifier19f,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120
                )

                E.d_2.a(composer, androidx.compose.foundation.layout.c_2.k(container, 16))

                val labelModifier = androidx.compose.foundation.layout.a_2.m(container, 48, 0.0f, 2)
                val workoutLabel = Q4.c_2.R(composer, 2131952250)
                val labelStyle = jd.d_2.f
                val primary = jd.c_2.e
                val labelColor = Q5.a_2.i0(composer)
                val alignment = f1.i_2(3)
                S.I2_2.b(
                    workoutLabel,
                    labelModifier,
                    labelColor,
                    0L,
                    null,
                    0L,
                    alignment,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    labelStyle,
                    composer,
                    48,
                    0,
                    65016
                )

                // The two composer.q(true) calls pair with the two composer.V() calls, column
                // first and then box. Both lie inside the else branch, so the skip path makes
                // neither.
                composer.q(true)
                composer.q(true)
            }

            composer.s()?.let { it.d = WorkoutRecomposeLambda(modifier, onClick, i1, 3) }
        }

        // Suspends until the lifecycle reaches STARTED; the observer is always removed afterwards.
        @JvmStatic
        suspend fun awaitLifecycleStarted(lifecycle: Lifecycle) {
            // Returns at once when the state is already STARTED or later, and adds no observer.
            val isAllowed = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            if (isAllowed) {
                return
            }
            // observer is assigned inside the suspend block, before addObserver, so the finally
            // can remove it however the suspension ends, cancellation included. It stays null only
            // if the block never reached that assignment.
            var observer: LifecycleObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val created = M5.c_2(continuation)
                    observer = created
                    lifecycle.addObserver(created)
                }
            } finally {
                val registered = observer
                if (registered != null) {
                    lifecycle.removeObserver(registered)
                }
            }
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concatByteArrays(vararg arrays: ByteArray): ByteArray {
            // Each addition is checked before it is made: totalLength > Int.MAX_VALUE - size means
            // the sum would pass Int.MAX_VALUE. GeneralSecurityException is then thrown before any
            // allocation, rather than the length wrapping negative. With no arguments the result
            // is an empty array.
            var totalLength = 0

            for (item in arrays) {
                if (totalLength > Int.MAX_VALUE - item.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                totalLength += item.size
            }

            val combined = ByteArray(totalLength)
            var offset = 0

            // Copies each array at the running offset in argument order; an array passed twice is
            // copied twice.
            for (segment in arrays) {
                System.arraycopy(segment, 0, combined, offset, segment.size)
                offset += segment.size
            }

            return combined
        }

        @JvmStatic
        fun parseHostOnly(input: o_2, property: A_2?): z_2? {
            // Returns a z_2 only when three checks pass. F6.h_2.J must hold for Xb.m_2.E0(b), and
            // Xb.m_2.L0 must be false for b without its first character. property must also be
            // non-null with a non-empty b. The z_2 gets Xb.m_2.k1 of the whole b, not the
            // shortened text. parseEndpointPrefix requires an empty property.b instead.
            val b = input.b
            if (F6.h_2.J(Xb.m_2.E0(b))) {
                val rest = b.substring(1)
                if (!Xb.m_2.L0(rest) && property != null && property.b.length != 0) {
                    val trimmed = Xb.m_2.k1(b).toString()
                    return z_2(trimmed)
                }
            }

            return null
        }

        @JvmStatic
        fun mapCredentialException(s: String, s1: String?): U1.c_2 {
            // Maps an androidx.credentials DOM-exception type string to a U1.c_2 built by
            // Q4.c_2.m, carrying s1 into it. Matching is exact and case-sensitive.
            var result: U1.c_2
            try {
                // domError is built once, from V1.a_2(23), and every branch passes it as the third
                // argument of Q4.c_2.m.
                val domError = W1.a_2(V1.a_2(23), null)
                val e1: Exception = when {
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR") ->
                        Q4.c_2.m(V1.a_2(0), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR") ->
                        Q4.c_2.m(V1.a_2(1), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR") ->
                        Q4.c_2.m(V1.a_2(2), s1, domError)
                    // Most types pick their V1 value by index through V1.a_2, with consecutive
                    // indices. The data, invalid-state and not-allowed types use the separate
                    // V1.b_2, V1.d_2 and V1.e_2 factories, so the indices skip them.
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR") ->
                        Q4.c_2.m(V1.b_2(), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR") ->
                        Q4.c_2.m(V1.a_2(3), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR") ->
                        Q4.c_2.m(V1.a_2(4), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR") ->
                        Q4.c_2.m(V1.a_2(5), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR") ->
                        Q4.c_2.m(V1.a_2(6), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR") ->
                        Q4.c_2.m(V1.a_2(7), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR") ->
                        Q4.c_2.m(V1.a_2(8), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR") ->
                        Q4.c_2.m(V1.d_2(), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR") ->
                        Q4.c_2.m(V1.a_2(9), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR") ->
                        Q4.c_2.m(V1.a_2(10), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR") ->
                        Q4.c_2.m(V1.a_2(11), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR") ->
                        Q4.c_2.m(V1.e_2(), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR") ->
                        Q4.c_2.m(V1.a_2(12), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR") ->
                        Q4.c_2.m(V1.a_2(13), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR") ->
                        Q4.c_2.m(V1.a_2(14), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR") ->
                        Q4.c_2.m(V1.a_2(15), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR") ->
                        Q4.c_2.m(V1.a_2(16), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR") ->
                        Q4.c_2.m(V1.a_2(17), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR") ->
                        Q4.c_2.m(V1.a_2(18), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR") ->
                        Q4.c_2.m(V1.a_2(19), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR") ->
                        Q4.c_2.m(V1.a_2(20), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR") ->
                        Q4.c_2.m(V1.a_2(21), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR") ->
                        Q4.c_2.m(V1.a_2(22), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR") ->
                        Q4.c_2.m(V1.a_2(23), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR") ->
                        Q4.c_2.m(V1.a_2(24), s1, domError)
                    s.equals("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR") ->
                        Q4.c_2.m(V1.a_2(25), s1, domError)
                    else ->
                        throw X1.a_2()
                }
                // Only X1.a_2 is caught. An unknown s, or an X1.a_2 thrown by any V1, W1 or Q4
                // call inside the try, yields U1.b_2(s, s1). A Q4.c_2.m result that is not a
                // U1.c_2 throws ClassCastException out of this method.
                result = e1 as U1.c_2
            } catch (unused: X1.a_2) {
                result = U1.b_2(s, s1)
            }

            return result
        }

        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            // Uses the no-argument constructor from getDeclaredConstructor, which can find one
            // that is not accessible here; newInstance then throws IllegalAccessException. The
            // three reflective failures are rewrapped in RuntimeException, with a message built by
            // W9.a_2.h from the class and the prefix text. An exception thrown inside the
            // constructor arrives as InvocationTargetException and is not caught, nor is a
            // ClassCastException for a class that is not a ViewModel.
            try {
                val instance = modelClass.getDeclaredConstructor().newInstance()
                return instance as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(W9.a_2.h(modelClass, "Cannot create an instance of "), e)
            } catch (e: InstantiationException) {
                throw RuntimeException(W9.a_2.h(modelClass, "Cannot create an instance of "), e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(W9.a_2.h(modelClass, "Cannot create an instance of "), e)
            }
        }

        // Compares without exiting early on the first differing byte.
        @JvmStatic
        fun constantTimeEquals(x: ByteArray?, y: ByteArray?): Boolean {
            // Either array null gives false, including both null. A length mismatch returns false
            // at once, so equal timing holds only across arrays of the same length. Every byte
            // pair is XOR-ed into diff: [1, 2] against [1, 3] gives 0, then 1, so diff is 1 and
            // the result false. Two empty arrays give true.
            var equal = false
            if (x != null && y != null) {
                if (x.size != y.size) {
                    return false
                }
                var diff = 0
                for (i in x.indices) {
                    diff = diff or (x[i].toInt() xor y[i].toInt())
                }
                if (diff == 0) {
                    equal = true
                }
            }
            return equal
        }

        @JvmStatic
        fun replicationStatusOf(value: String): r4.L0_2 {
            // Matching is exact and case-sensitive, and COMPLETE and COMPLETED map to different
            // objects. Any other text, lowercase forms included, is kept in a new r4.K0_2 rather
            // than rejected.
            when (value) {
                "PENDING" -> return r4.I0.b
                "COMPLETE" -> return r4.F0_2.b
                "COMPLETED" -> return r4.G0_2.b
                "REPLICA" -> return r4.J0_2.b
                "FAILED" -> return r4.H0_2.b
            }
            return r4.K0_2(value)
        }

        @JvmStatic
        fun parseServiceTarget(input: o_2, parent: B_2?): A_2? {
            // Returns null when F6.h_2.J holds for Xb.m_2.E0(b), when app.common.C_2.D rejects b,
            // or when parent is null; parent is otherwise never read. The other two parsers need J
            // to hold, while this one needs it not to.
            val b = input.b
            if (F6.h_2.J(Xb.m_2.E0(b)) == true) {
                return null
            }
            if (app.common.C_2.D(b) == false) {
                return null
            }
            if (parent == null) {
                return null
            }

            // Y_2.H splits b into two parts. The first is used as is; the second goes through
            // Y_2.I with " #" and then with " ;", in that order, before A_2 is built.
            val pair = Y_2.H(b)
            val tlsSeparator = pair.a as String
            val trailIndex = pair.b as String
            val cleanedSuffix = Y_2.I(trailIndex, " #")
            val normalized = Y_2.I(cleanedSuffix, " ;")
            return A_2(tlsSeparator, normalized)
        }

        // Bit 4 of the mask selects prefix removal, bit 8 drops the replacement prefix.
        @JvmStatic
        fun stripNamePrefix(name: ub.g_2, prefix: String, replacement: String?, mask: Int): ub.g_2? {
            val removePrefix = (mask and 4) != 0
            var newPrefix = replacement
            if ((mask and 8) != 0) {
                newPrefix = null
            }
            // Returns null in four cases: name.b is set, Xb.t_2.u0 rejects identifier with prefix,
            // identifier has exactly prefix's length, or the character right after the prefix lies
            // in 'a'..'z' ('{' follows 'z'). So with prefix "get", "getName" passes on 'N' and
            // "getaway" stops on 'a'.
            if (!name.b) {
                val identifier = name.c()
                if (Xb.t_2.u0(identifier, prefix, false) && identifier.length != prefix.length) {
                    val charAt = identifier[prefix.length]
                    if ('a' > charAt || charAt >= '{') {
                        // A replacement prefix wins: newPrefix goes in front of the Xb.m_2.U0
                        // result and the removal bit is not consulted. With neither a replacement
                        // nor removal, name is returned unchanged.
                        if (newPrefix != null) {
                            return ub.g_2.e(newPrefix + Xb.m_2.U0(identifier, prefix))
                        }
                        if (!removePrefix) {
                            return name
                        }
                        var rest = Xb.m_2.U0(identifier, prefix)
                        if (rest.length != 0 && k4.i_2.I(0, rest)) {
                            if (rest.length != 1 && k4.i_2.I(1, rest)) {
                                val indices = Ma.g_2(0, rest.length - 1, 1).iterator()
                                var found: Any? = null
                                do {
                                    if (!indices.c) {
                                        found = null
                                        break
                                    }
                                    found = indices.next()
                                } while (k4.i_2.I((found as Number).toInt(), rest))
                                val index = found as Int?
                                if (index != null) {
                                    val split = index - 1
                                    val head = rest.substring(0, split)
                                    val lowered = k4.i_2.X(head)
                                    val tail = rest.substring(split)
                                    rest = lowered + tail
                                } else {
                                    rest = k4.i_2.X(rest)
                                }
                            } else if (rest.length != 0) {
                                val first = rest[0]
                                if ('A' <= first && first < '[') {
                                    val lower = Character.toLowerCase(first)
                                    val remainder = rest.substring(1)
                                    rest = lower.toString() + remainder
                                }
                            }
                        }
                        // The final text is returned through ub.g_2.e only if ub.g_2.f accepts it;
                        // otherwise the result is null.
                        if (ub.g_2.f(rest)) {
                            return ub.g_2.e(rest)
                        }
                    }
                }
            }
            return null
        }
    }
}
