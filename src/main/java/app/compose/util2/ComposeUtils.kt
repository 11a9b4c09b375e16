/*
 * Gathers static helpers for a Compose-based Android app: composable screens and dialogs driven
 * through an explicit composer, pointer handlers for text selection, and conversions for
 * rectangles, text spans, dates, Bundles, billing results and HTTP responses. The functions that
 * take a composer all cast it to q_2, and where they cache a value they read it with H(), rebuild
 * it when a key changed or the read is identical to l.a, and store the new one with b0. The
 * functions that emit UI also decide whether to skip and call L() if so, and they end by putting a
 * lambda that holds their own arguments into the d field of the s() result when that result is
 * non-null. Some helpers call others: dialogHost calls populateVisibleList, titledScreen calls
 * titledScreenContent, describeResponse calls copyResponse and then responseOf, and rotateBounds
 * calls setBounds.
 */
package app.compose.util2

import B.F0_2
import E.u_2
import G.x_2
import I.K_2
import L0.j_2
import P5.U
import S.W_2
import S.w1_2
import U0.L_2
import V4.J_2
import X.C_2
import Zb.y_2
import a0.S_2
import a0.Y_2
import a0.l
import a0.m_2
import a0.q_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.ExtractedText
import androidx.annotation.IdRes
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import com.google.android.gms.internal.play_billing.zze
import app.diary2.s_2
import h1.n_2
import java.io.Serializable
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.DateTimeException
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import app.common.A_2
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import combinators.p_2
import t0.M_2
import vc.O_2

abstract class ComposeUtils {

    abstract val maxItems: Int

    companion object {

        @JvmField
        var cachedValue: z0.f_2? = null

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun rememberSaveable2(
            inputs: Array<out Any?>,
            saver: f3.c_2?,
            init: () -> Any?,
            composer: m_2,
            changed: Int,
            defaults: Int,
        ): Any? {
            var saverToUse = saver
            // Bit 2 of defaults replaces whatever saver was passed with j0.o_2.a. Without that bit
            // the caller must pass a non-null saver, because the cast to f3.c_2 below throws on
            // null.
            if ((defaults and 2) != 0) {
                saverToUse = j0.o_2.a
            }
            val localComposer = composer as q_2
            // The registry key is the composite key hash written in base 36
            val key = localComposer.P.toString(36)
            val typedSaver = saverToUse as f3.c_2
            // The holder may be null. In that case holder?.b(key) gives null, nothing is restored
            // and init() supplies the first value.
            val holder = localComposer.k(j0.m_2.a) as j0.k_2?

            var holderState = localComposer.H()
            val empty = l.a
            // The first composition at this position builds the j0.b_2 record. A stored input is
            // run through the saver's c function. A restored null falls back to init() just as a
            // missing input does.
            if (holderState === empty) {
                val input = holder?.b(key)
                val restored = if (input != null) (typedSaver.c as (Any?) -> Any?).invoke(input) else null
                holderState = j0.b_2(typedSaver, holder, key, restored ?: init(), inputs)
                localComposer.b0(holderState)
            }
            val saveableHolder = holderState as j0.b_2
            // if user passed inputs we use them to decide if we need to recreate the state.
            var value: Any? = if (inputs.contentEquals(saveableHolder.e)) saveableHolder.d else null
            // A stored value of null also counts as missing, so init() runs again. For example,
            // stored inputs [1] and current inputs [2] make value null above, and init() produces
            // a fresh value for this composition.
            if (value == null) {
                value = init()
            }
            // Boolean `or` does not short-circuit, so every h()/f() call runs on each pass in the
            // same order. Only the && term is conditional. With (changed and 0x70) equal to 0x30,
            // the xor gives 0, which is not over 32, so h(typedSaver) is skipped. With those bits
            // at 0, the xor gives 48 and the saver is checked.
            val updaterChanged = localComposer.h(saveableHolder) or
                    (((changed and 0x70) xor 0x30) > 32 && localComposer.h(typedSaver)) or
                    localComposer.h(holder) or
                    localComposer.f(key) or
                    localComposer.h(value) or
                    localComposer.h(inputs)
            var updater = localComposer.H()
            // The j0.a_2 updater captures the holder, saver, key, value and inputs. It is rebuilt
            // whenever any of them changed, so a0.d_2.h always receives one that matches the
            // current value.
            if (updaterChanged || updater === empty) {
                updater = j0.a_2(saveableHolder, typedSaver, holder, key, value, inputs)
                localComposer.b0(updater)
            }
            a0.d_2.h(updater as () -> Unit, localComposer)

            // The value is returned even when it was just produced by init() on this pass, so
            // callers cannot tell a restored value from a new one.
            return value
        }

        @JvmStatic
        fun Double.formatCompact(): String = DecimalFormat("0.#").format(this)

        /**
         * The result is fontSizePx times a scale. The scale is chosen by the unit type of
         * lineHeight, and setFontSizeSpan tests the same two constants. For the first unit, if
         * density.W() is not above 1.05 (NaN included), q0(lineHeight) is returned directly.
         * Otherwise scale = c(lineHeight) / c(J(fontSizePx)); for example 24 / 16 with fontSizePx
         * 40 gives 60. For the second unit, scale is c(lineHeight) itself; for example 1.5 with
         * fontSizePx 40 gives 60. Any other unit gives Float.NaN.
         */
        @JvmStatic
        fun lineHeightInPx(lineHeight: Long, fontSizePx: Float, density: h1.b_2): Float {
            val unitType = h1.m_2.b(lineHeight)
            val scale: Float
            if (n_2.a(unitType, 4294967296L)) {
                if (!(density.W() > 1.05)) {
                    return density.q0(lineHeight)
                }
                val fontSize = density.J(fontSizePx)
                scale = h1.m_2.c(lineHeight) / h1.m_2.c(fontSize)
            } else {
                if (!n_2.a(unitType, 8589934592L)) {
                    return Float.NaN
                }
                scale = h1.m_2.c(lineHeight)
            }
            return scale * fontSizePx
        }

        /**
         * Grows [rect] around its center so that it bounds itself rotated by [degrees].
         */
        @JvmStatic
        fun rotateBounds(rect: RectF, degrees: Float) {
            // Multiples of 180 leave rect untouched, including 0 and -180 (whose remainder is
            // -0.0, which equals 0.0). Other multiples of 90 swap width and height about the
            // center; for example, 100x50 at 90 or -90 becomes 50x100. Squares are skipped because
            // the swap would change nothing.
            if (degrees % 180.0f != 0.0f) {
                if (degrees % 90.0f == 0.0f) {
                    if (rect.width() != rect.height()) {
                        rect.setBounds(
                            rect.centerX() - rect.height() / 2,
                            rect.centerY() - rect.width() / 2,
                            rect.height() / 2 + rect.centerX(),
                            rect.width() / 2 + rect.centerY()
                        )
                    }
                } else {
                    // This is the general case: the axis-aligned bounds of a rotated w x h box.
                    // For example, 100x50 at 45 degrees gives 50*0.707 + 100*0.707, about 106.07,
                    // for both sides. The box grows around the same center.
                    val radians = Math.toRadians(degrees.toDouble())
                    val sin = Math.sin(radians)
                    val cos = Math.cos(radians)
                    val rotatedWidth = Math.abs(rect.height() * sin) + Math.abs(rect.width() * cos)
                    val rotatedHeight = Math.abs(rect.height() * cos) + Math.abs(rect.width() * sin)
                    val halfWidth = rotatedWidth / 2
                    val halfHeight = rotatedHeight / 2
                    rect.setBounds(
                        rect.centerX() - halfWidth,
                        rect.centerY() - halfHeight,
                        rect.centerX() + halfWidth,
                        rect.centerY() + halfHeight
                    )
                }
            }
        }

        /**
         * This accepts any Number and converts it to Float. rotateBounds passes Double values from
         * its trigonometric branch and Float values from its 90-degree branch.
         */
        @JvmStatic
        fun RectF.setBounds(left: Number, top: Number, right: Number, bottom: Number) {
            set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        }

        @JvmStatic
        fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // 16L is the unspecified color
            if (color != 16L) {
                // The color goes through M_2.E before it reaches ForegroundColorSpan. Every other
                // color value, including 0, adds a span over start until end.
                spannable.setSpan(ForegroundColorSpan(M_2.E(color)), start, end, 33)
            }
        }

        /**
         * The branch matches lineHeightInPx's two unit constants. The first gives an
         * AbsoluteSizeSpan with dip false, so the rounded q0 result is taken as pixels; for
         * example 15.6 becomes 16. The second gives a RelativeSizeSpan with c(fontSize) as the
         * multiplier. Any other unit leaves the spannable unchanged.
         */
        @JvmStatic
        fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: h1.b_2, start: Int, end: Int) {
            val unitType = h1.m_2.b(fontSize)
            if (n_2.a(unitType, 4294967296L)) {
                spannable.setSpan(AbsoluteSizeSpan(density.q0(fontSize).roundToInt(), false), start, end, 33)
            } else if (n_2.a(unitType, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(h1.m_2.c(fontSize)), start, end, 33)
            }
        }

        /**
         * This reports the whole text each time: startOffset 0, partialStartOffset -1 (which
         * ExtractedText treats as a full replacement), and partialEndOffset at the text length.
         * The selection ends come from L_2.e and L_2.d applied to b.
         */
        @JvmStatic
        fun a1.z_2.toExtractedText(): ExtractedText {
            return ExtractedText().apply {
                text = this@toExtractedText.a.a
                startOffset = 0
                partialEndOffset = this@toExtractedText.a.a.length
                partialStartOffset = -1
                selectionStart = L_2.e(this@toExtractedText.b)
                selectionEnd = L_2.d(this@toExtractedText.b)
                // An empty text or any text without '\n' is flagged single-line. A single newline
                // anywhere clears the flag.
                flags =
                    if (!this@toExtractedText.a.a.contains('\n')) {
                        ExtractedText.FLAG_SINGLE_LINE
                    } else {
                        0
                    }
            }
        }

        /**
         * This converts a Date to a UTC wall-clock time with millisecond precision, through an
         * ISO-8601 string.
         */
        @JvmStatic
        fun toLocalDateTime(date: Date): LocalDateTime {
            // SimpleDateFormat formats in the JVM default time zone and writes its offset with
            // XXX, so the instant survives whatever that zone is. Locale.US keeps the digits ASCII
            // so that Instant.parse can read them. For example, 12:00:00.000 at +02:00 comes back
            // as 10:00 in UTC.
            val isoText = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(date)
            val instant = Instant.parse(isoText!!)
            return instant.toLocalDateTime(TimeZone.UTC)
        }

        @JvmStatic
        fun Instant.toLocalDateTime(timeZone: TimeZone): LocalDateTime {
            try {
                val time = java.time.LocalDateTime.ofInstant(this.a, timeZone.a)
                return LocalDateTime(time)
            } catch (e: DateTimeException) {
                throw I5.f_2(e)
            }
        }

        /**
         * This moves all four edges by the same amounts, so the width and height stay unchanged.
         * For example, (0,0,10,5) offset by (3,-2) becomes (3,-2,13,3).
         */
        @JvmStatic
        fun RectF.offsetBy(dx: Float, dy: Float) {
            left += dx
            top += dy
            right += dx
            bottom += dy
        }

        /**
         * This maps ordinal 0 to 5 onto 1 to 6. Ordinal 3 returns 4. Any ordinal outside 0 to 5,
         * such as -1 or 6, returns the default 1.
         */
        @JvmStatic
        fun typeFromOrdinal(ordinal: Int): Int {
            val types = intArrayOf(1, 2, 3, 4, 5, 6)
            for (index in 0 until 6) {
                val type = types[index]
                if (type - 1 == ordinal) {
                    return type
                }
            }
            return 1
        }

        /**
         * Checks the owned items Bundle returned by the billing service.
         *
         * @param bundle the Bundle to check.
         * @param logTag the name of the call, used in logged errors.
         */
        @JvmStatic
        fun parseOwnedItemsResult(bundle: Bundle?, logTag: String): x_2 {
            // Each failure path logs through zze.zzl and returns an x_2 with its own first number
            // and 4 as the second. Most failures carry U.j. A non-zero response code carries the
            // billing result built from the bundle.
            val errorResult = U.j
            if (bundle == null) {
                zze.zzl(
                    "BillingClient",
                    "$logTag got null owned items list"
                )
                return x_2(54, 4, errorResult)
            }
            // The response code and debug message are read only once the bundle is known to be
            // non-null. The builder copies them into the billing result, which is used only on the
            // non-zero path.
            val responseCode: Int = zze.zzb(bundle, "BillingClient")
            val debugMessage = zze.zzh(bundle, "BillingClient")
            val builder = P5.m_2.a()
            builder.b = responseCode
            builder.c = debugMessage
            val billingResult = builder.a()
            if (responseCode != 0) {
                zze.zzl(
                    "BillingClient",
                    "$logTag failed. Response code: $responseCode",
                )
                return x_2(23, 4, billingResult)
            }
            // A bundle that lacks any one of the three keys is reported as missing fields, with
            // 55. Null lists are checked only after all three keys are present.
            if (bundle.containsKey("INAPP_PURCHASE_ITEM_LIST")
                && bundle.containsKey("INAPP_PURCHASE_DATA_LIST")
                && bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")
            ) {
                val purchaseDetailsList = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
                val purchaseDataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                val signatureDataList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
                // The lists are checked in a fixed order: items, then purchases, then signatures.
                // Only the first null one is reported, with 56, 57 or 58.
                if (purchaseDetailsList == null) {
                    zze.zzl("BillingClient", "Bundle returned from $logTag contains null SKUs list.")
                    return x_2(56, 4, errorResult)
                }
                if (purchaseDataList == null) {
                    zze.zzl(
                        "BillingClient",
                        "Bundle returned from $logTag contains null purchases list.",
                    )
                    return x_2(57, 4, errorResult)
                }
                if (signatureDataList == null) {
                    zze.zzl(
                        "BillingClient",
                        "Bundle returned from $logTag contains null signatures list.",
                    )
                    return x_2(58, 4, errorResult)
                }
                // The lists' contents and lengths are not compared here. Success means a zero
                // response code and three non-null lists, and it returns 1 with U.k.
                return x_2(1, 4, U.k)
            }
            zze.zzl(
                "BillingClient",
                "Bundle returned from $logTag doesn't contain required fields.",
            )
            return x_2(55, 4, errorResult)
        }

        /**
         * This shows each visible back-stack entry of dialogNavigator as a dialog. Entries qualify
         * when their lifecycle is at least STARTED, or all entries qualify when the M0.M0_2.a
         * local is true. Per-entry dismiss callbacks and the transition effect are cached in the
         * composer.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun dialogHost(dialogNavigator: z2.n_2, composer: m_2, changed: Int) {
            val localComposer = composer as q_2
            localComposer.T(294589392)
            // Bit 4 marks dialogNavigator as changed and bit 2 as unchanged. For example, changed
            // 0 with an unchanged navigator gives dirty 2, and (2 and 3) == 2, so the body is
            // skipped when y() is true.
            val dirty = changed or (if (localComposer.f(dialogNavigator)) 4 else 2)
            if ((dirty and 3) != 2 || !localComposer.y()) {
                val saveableStateHolder = w5.r_2.f0(localComposer)
                val backStackState = a0.d_2.w(dialogNavigator.b().e, localComposer, 0)
                val backStack = backStackState.value as Collection<*>
                val inspecting = localComposer.k(M0.M0_2.a) as Boolean
                val backStackChanged = localComposer.f(backStack)
                var visibleHolder = localComposer.H()
                val empty = l.a
                // The visible list is rebuilt only when f(backStack) reports a change or nothing
                // is stored yet. The filter runs over a snapshot of the flow value, and the new
                // k0.q_2 replaces the old instance in the slot.
                if (backStackChanged || visibleHolder === empty) {
                    val visible = k0.q_2()
                    visibleHolder = visible
                    val startedEntries = ArrayList<Any?>()
                    for (item in backStack) {
                        val entry = item as x2.l
                        if (inspecting || entry.y.c.isAtLeast(Lifecycle.State.STARTED)) {
                            startedEntries.add(item)
                        }
                    }
                    visible.addAll(startedEntries)
                    localComposer.b0(visibleHolder)
                }
                val visibleEntries = visibleHolder as k0.q_2
                // The same visibleEntries instance is passed on, so the observers that
                // populateVisibleList creates all refer to the list that the loop below iterates.
                populateVisibleList(visibleEntries, backStackState.value as Collection<*>, localComposer, 0)
                val transitionsState = a0.d_2.w(dialogNavigator.b().f, localComposer, 0)
                var transitioningHolder = localComposer.H()
                // The transitioning list is created once and never rebuilt. It is shared by every
                // entry's content lambda and by the effect below.
                if (transitioningHolder === empty) {
                    transitioningHolder = k0.q_2()
                    localComposer.b0(transitioningHolder)
                }
                val transitionInProgress = transitioningHolder as k0.q_2
                localComposer.R(1361037007)
                val iterator = visibleEntries.listIterator() as L0.q_2
                while (iterator.hasNext()) {
                    val entry = iterator.next() as x2.l
                    val destination = entry.b as z2.m_2
                    // A dismiss callback is rebuilt when the navigator bit is 4 or h(entry)
                    // reports a new entry. The cached slot is positional, so one slot exists per
                    // loop iteration.
                    val dismissChanged = ((dirty and 0xe) == 4) or localComposer.h(entry)
                    var onDismiss = localComposer.H()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = O_2(6, dialogNavigator, entry)
                        localComposer.b0(onDismiss)
                    }
                    val dismiss = onDismiss as () -> Unit
                    val content = i0.c_2.c(
                        1129586364,
                        localComposer,
                        C_2(entry, dialogNavigator, saveableStateHolder, transitionInProgress, destination, 1)
                    )
                    // Each dialog receives its dismiss callback, destination.C and the content
                    // built from entry, navigator, state holder, transition list and destination.
                    Ia.a_2.b(dismiss, destination.C, content, localComposer, 384, 0)
                }
                localComposer.q(false)
                val transitioning = transitionsState.value as Set<*>
                // The effect is rebuilt when the transitions state or the navigator changes.
                // a0.d_2.g also receives the current transitioning set and the shared list.
                val effectChanged = localComposer.f(transitionsState) or ((dirty and 0xe) == 4)
                var effect = localComposer.H()
                if (effectChanged || effect === empty) {
                    effect = z2.k_2(transitionsState, dialogNavigator, transitionInProgress, null)
                    localComposer.b0(effect)
                }
                a0.d_2.g(transitioning, transitionInProgress, effect as Function2<*, *, *>, localComposer)
            } else {
                localComposer.L()
            }
            // The stored lambda captures the original changed value, not dirty, together with the
            // navigator.
            val scope = localComposer.s()
            if (scope != null) {
                scope.d = F0_2(changed, 29, dialogNavigator)
            }
        }

        /**
         * Shows the two images of an exercise on top of each other and switches between them.
         */
        @JvmStatic
        fun exerciseImage(modifier: p_2, exercise: Xc.e_2, composer: m_2, changed: Int) {
            val localComposer = composer as q_2
            localComposer.T(54533955)
            // With changed 2, an unchanged exercise gives 16 or 2 = 18, and 18 and 0x13 = 18, so
            // the body can be skipped. A changed exercise gives 34, and 34 and 0x13 = 2, so the
            // body always runs.
            if ((((if (localComposer.h(exercise)) 32 else 16) or changed) and 0x13) == 18 && localComposer.y()) {
                localComposer.L()
            } else {
                val context = localComposer.k(LocalContext) as Context
                localComposer.R(140582403)
                var showFirstHolder = localComposer.H()
                val empty = l.a
                val policy = S_2.f
                // The flag starts as true, so the first image shows first. It is created once and
                // then kept across recompositions.
                if (showFirstHolder === empty) {
                    showFirstHolder = a0.d_2.M(true, policy)
                    localComposer.b0(showFirstHolder)
                }
                val showFirst = showFirstHolder as Y_2
                var firstImageHolder = Ac.a_2.j(140584126, localComposer, false)
                // Each bitmap is loaded through J3.e_2.O only when its slot read is identical to
                // l.a, and it is reused on later passes.
                if (firstImageHolder === empty) {
                    // Both exercise.g and exercise.h must be non-null here, or !! throws, unlike
                    // exercisePager, which tolerates missing names.
                    val imageName = exercise.g!!
                    firstImageHolder = a0.d_2.M(J3.e_2.O(exercise, imageName, context), policy)
                    localComposer.b0(firstImageHolder)
                }
                val firstImage = firstImageHolder as Y_2
                var secondImageHolder = Ac.a_2.j(140587678, localComposer, false)
                if (secondImageHolder === empty) {
                    val imageName = exercise.h!!
                    secondImageHolder = a0.d_2.M(J3.e_2.O(exercise, imageName, context), policy)
                    localComposer.b0(secondImageHolder)
                }
                val secondImage = secondImageHolder as Y_2
                localComposer.q(false)
                val measurePolicy = E.q_2.e(m0.b_2.a, false)
                val compositeKey = localComposer.P
                val localMap = localComposer.m()
                val materialized = m0.a_2.d(localComposer, modifier)
                val nodeFactory = j_2.b
                localComposer.V()
                if (localComposer.O) {
                    localComposer.l(nodeFactory)
                } else {
                    localComposer.e0()
                }
                a0.d_2.T(j_2.g, localComposer, measurePolicy)
                a0.d_2.T(j_2.f, localComposer, localMap)
                val setCompositeKey = j_2.j
                if (localComposer.O || localComposer.H() != compositeKey) {
                    de.h_2.y(compositeKey, localComposer, compositeKey, setCompositeKey)
                }
                a0.d_2.T(j_2.d, localComposer, materialized)
                val fill = androidx.compose.foundation.layout.c_2.c
                // The two images are stacked in one box with opposite alpha values, 1 and 0, so
                // exactly one is visible for each value of showFirst.
                A_2.g(
                    z5.p_2.f(firstImage.value as Bitmap?, localComposer), "Exercise Image", fill, null, null,
                    if (showFirst.value as Boolean) 1.0f else 0.0f, null, localComposer, 432, 88
                )
                A_2.g(
                    z5.p_2.f(secondImage.value as Bitmap?, localComposer), "Exercise Image", fill, null, null,
                    if (showFirst.value as Boolean) 0.0f else 1.0f, null, localComposer, 432, 88
                )
                localComposer.q(true)
                val showFirstValue = showFirst.value as Boolean
                localComposer.R(140607991)
                var toggleHolder = localComposer.H()
                // The toggle lambda holds the showFirst state. Because showFirstValue is passed
                // alongside it, a0.d_2.f receives a new key every time the flag flips.
                if (toggleHolder === empty) {
                    toggleHolder = Fd.a_2(showFirst, null)
                    localComposer.b0(toggleHolder)
                }
                val toggle = toggleHolder as Function2<*, *, *>
                localComposer.q(false)
                a0.d_2.f(toggle, localComposer, showFirstValue)
            }
            val scope = localComposer.s()
            if (scope != null) {
                scope.d = Af.d_2(modifier, changed, 3, exercise)
            }
        }

        /**
         * This lays out a column with a pager of exercise images and an indicator row. The page
         * count comes from how many image names the exercise has.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun exercisePager(viewState: Cd.c_2, composer: m_2, changed: Int) {
            val localComposer = composer as q_2
            localComposer.T(-1192821507)
            if ((((if (localComposer.h(viewState)) 4 else 2) or changed) and 3) == 2 && localComposer.y()) {
                localComposer.L()
            } else {
                val exercise = viewState.a
                // One page per available image
                val pageCount = if (!exercise.g.isNullOrEmpty() && !exercise.h.isNullOrEmpty()) 2 else 1
                val modifierBase = m0.m_2.a
                val columnModifier = androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0f), 3
                )
                val horizontalAlignment = m0.b_2.E
                val columnPolicy = u_2.a(E.k_2.c, horizontalAlignment, localComposer, 48)
                val compositeKey = localComposer.P
                val localMap = localComposer.m()
                val materialized = m0.a_2.d(localComposer, columnModifier)
                val nodeFactory = j_2.b
                localComposer.V()
                if (localComposer.O) {
                    localComposer.l(nodeFactory)
                } else {
                    localComposer.e0()
                }
                a0.d_2.T(j_2.g, localComposer, columnPolicy)
                a0.d_2.T(j_2.f, localComposer, localMap)
                val setCompositeKey = j_2.j
                if (localComposer.O || localComposer.H() != compositeKey) {
                    de.h_2.y(compositeKey, localComposer, compositeKey, setCompositeKey)
                }
                a0.d_2.T(j_2.d, localComposer, materialized)
                localComposer.R(-45279070)
                // The page-count lambda is rebuilt only when d(pageCount) reports a change, so the
                // pager state from K_2.b sees a stable provider.
                val countChanged = localComposer.d(pageCount)
                var pageCountHolder = localComposer.H()
                if (countChanged || pageCountHolder === l.a) {
                    val count = pageCount
                    pageCountHolder = { count }
                    localComposer.b0(pageCountHolder)
                }
                val pageCountProvider = pageCountHolder as () -> Int
                localComposer.q(false)
                // The pager starts at page 0. Its page count is read through the cached lambda
                // rather than passed as a plain number.
                val pagerState = K_2.b(0, pageCountProvider, localComposer, 0, 3)
                D0.c_2.d(
                    pagerState,
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0f), 320f
                    ),
                    null, null, 0.0f, null, null, false, null, null,
                    i0.c_2.c(-2052370715, localComposer, Cd.b_2(pageCount, viewState)), localComposer, 48, 8188
                )
                // The indicator receives the same pagerState and pageCount. The float handed to
                // J_2.Y is 1.0 for two pages and 0.0 for one.
                F6.h_2.d(
                    pagerState, pageCount, J_2.Y(modifierBase, if (pageCount == 2) 1.0f else 0.0f), null,
                    (localComposer.k(S.Y_2.a) as W_2).d(), 0L, 0.0f, 0.0f, 0.0f, null, localComposer, 0
                )
                localComposer.q(true)
            }
            val scope = localComposer.s()
            if (scope != null) {
                scope.d = Ac.q_2(changed, 1, viewState)
            }
        }

        @JvmStatic
        fun responseOf(status: N4.H_2, headers: N4.l?, body: N4.t_2): X4.a_2 {
            return X4.a_2(status, headers, body)
        }

        /**
         * This obtains ve.p_2 from the current ViewModelStoreOwner, collects its f flow as the
         * screen state, and renders it with titledScreenContent.
         */
        @JvmStatic
        fun titledScreen(composer: m_2, changed: Int) {
            val localComposer = composer as q_2
            localComposer.T(-1739821150)
            if (changed == 0 && localComposer.y()) {
                localComposer.L()
            } else {
                localComposer.S(1890788296)
                // Without a ViewModelStoreOwner in the composition, the screen cannot build its
                // view model, so the lookup throws IllegalStateException.
                val owner = s2.b_2.a(localComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = com.sun.jna.Y_2.t(owner, localComposer)
                localComposer.S(1729797275)
                // Owners that provide default creation extras pass them through. Any other owner
                // gets r2.a_2.b.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    r2.a_2.b
                }
                val viewModel = D0.c_2.X(ve.p_2::class.java, owner, factory, extras, localComposer)
                localComposer.q(false)
                localComposer.q(false)
                val screenViewModel = viewModel as ve.p_2
                val state = a0.d_2.w(screenViewModel.f, localComposer, 0).value as ve.i_2
                // No value is expected on this flow
                if (a0.d_2.v(screenViewModel.g, null, null, localComposer, 48, 2).value != null) {
                    throw ClassCastException()
                }
                // The state is read on every pass, so each new flow value recomposes the content
                // with the latest ve.i_2.
                titledScreenContent(state, screenViewModel, localComposer, 0)
            }
            val scope = localComposer.s()
            if (scope != null) {
                scope.d = y_2(changed, 25)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun titledScreenContent(state: ve.i_2, viewModel: ve.p_2, composer: m_2, changed: Int) {
            val localComposer = composer as q_2
            localComposer.T(102137130)
            // Each parameter gets its own bit pair: state 4 or 2, the null slot 32 or 16, and
            // viewModel 256 or 128. With nothing changed and changed 0, dirty is 2|16|128 = 146,
            // and 146 and 0x93 = 146, so the body can be skipped.
            val dirty = (if (localComposer.f(state)) 4 else 2) or changed or
                    (if (localComposer.f(null)) 32 else 16) or
                    (if (localComposer.f(viewModel)) 256 else 128)
            if ((dirty and 0x93) == 146 && localComposer.y()) {
                localComposer.L()
            } else {
                localComposer.R(-1666218184)
                // Only a ve.h_2 state carries a title resource. Every other state shows an empty
                // title.
                val title = if (state is ve.h_2) Q4.c_2.R(localComposer, state.a.titleResId) else ""
                localComposer.q(false)
                val modifier = E.d_2.l(m0.m_2.a)
                localComposer.R(-1666207455)
                // The bits 256 in dirty and 0x380 mark a new viewModel, and only then is the
                // ve.k_2 action rebuilt.
                val viewModelChanged = (dirty and 0x380) == 256
                var actionHolder = localComposer.H()
                if (viewModelChanged || actionHolder === l.a) {
                    actionHolder = ve.k_2(viewModel, 0)
                    localComposer.b0(actionHolder)
                }
                val action = actionHolder as () -> Unit
                localComposer.q(false)
                J_2.H(
                    modifier, Qc.k_2(title, null, null, null, null, action, 30), null, null,
                    i0.c_2.c(-1766946248, localComposer, Be.p_2(19, state, viewModel)), localComposer, 24576, 12
                )
            }
            val scope = localComposer.s()
            if (scope != null) {
                scope.d = s_2(state, changed, 14, viewModel)
            }
        }

        /**
         * This draws a two-column grid of the state's content with a bar fixed at the bottom that
         * holds a button. The button's click is cached with ve.k_2(viewModel, 1).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun titledScreenList(state: ve.h_2, viewModel: ve.p_2, composer: m_2, changed: Int) {
            val localComposer = composer as q_2
            localComposer.T(1847291008)
            // State uses bits 4/2 and viewModel uses 32/16. With both unchanged and changed 0,
            // dirty is 18, and 18 and 0x13 = 18, which allows skipping.
            val dirty = (if (localComposer.h(state)) 4 else 2) or changed or (if (localComposer.f(viewModel)) 32 else 16)
            if ((dirty and 0x13) == 18 && localComposer.y()) {
                localComposer.L()
            } else {
                val modifierBase = m0.m_2.a
                val fill = androidx.compose.foundation.layout.c_2.c
                val outerModifier = k4.i_2.Z(fill)
                val topStart = m0.b_2.a
                val outerPolicy = E.q_2.e(topStart, false)
                val outerKey = localComposer.P
                val outerLocals = localComposer.m()
                val outerMaterialized = m0.a_2.d(localComposer, outerModifier)
                val nodeFactory = j_2.b
                // The node sequence is the same for every node in this method: V(), then
                // l(nodeFactory) when O is set or e0() otherwise, then the measure policy, locals
                // map, composite key and modifier. The outer node stays open until the last
                // q(true).
                localComposer.V()
                if (localComposer.O) {
                    localComposer.l(nodeFactory)
                } else {
                    localComposer.e0()
                }
                val setMeasurePolicy = j_2.g
                a0.d_2.T(setMeasurePolicy, localComposer, outerPolicy)
                val setLocals = j_2.f
                a0.d_2.T(setLocals, localComposer, outerLocals)
                val setCompositeKey = j_2.j
                if (localComposer.O || localComposer.H() != outerKey) {
                    de.h_2.y(outerKey, localComposer, outerKey, setCompositeKey)
                }
                val setModifier = j_2.d
                a0.d_2.T(setModifier, localComposer, outerMaterialized)
                val columns = G.a_2(2)
                val padding = 16f
                val contentPadding = androidx.compose.foundation.layout.a_2.c(
                    0.0f, padding, 0.0f, k4.i_2.K(localComposer) + 88, 5
                )
                localComposer.R(-2059568798)
                val stateChanged = localComposer.h(state)
                val viewModelBits = dirty and 0x70
                // The content lambda is rebuilt when the state changes or the viewModel bits equal
                // 32. Otherwise the grid keeps its earlier item builder.
                val contentChanged = stateChanged or (viewModelBits == 32)
                var contentHolder = localComposer.H()
                val empty = l.a
                if (contentChanged || contentHolder === empty) {
                    contentHolder = ic.b_2(3, state, viewModel)
                    localComposer.b0(contentHolder)
                }
                val content = contentHolder as (Any?) -> Any?
                localComposer.q(false)
                D0.c_2.e(columns, fill, null, contentPadding, null, null, null, false, content, localComposer, 48, 500)

                val overlayPolicy = E.q_2.e(topStart, false)
                val overlayKey = localComposer.P
                val overlayLocals = localComposer.m()
                val overlayMaterialized = m0.a_2.d(localComposer, fill)
                // The overlay node opens inside the outer node, after the grid, so it draws on top
                // of the grid and fills the same area.
                localComposer.V()
                if (localComposer.O) {
                    localComposer.l(nodeFactory)
                } else {
                    localComposer.e0()
                }
                a0.d_2.T(setMeasurePolicy, localComposer, overlayPolicy)
                a0.d_2.T(setLocals, localComposer, overlayLocals)
                if (localComposer.O || localComposer.H() != overlayKey) {
                    de.h_2.y(overlayKey, localComposer, overlayKey, setCompositeKey)
                }
                a0.d_2.T(setModifier, localComposer, overlayMaterialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val fullWidth = androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0f)
                val bottomCenter = m0.b_2.y
                val barModifier = androidx.compose.foundation.layout.c_2.q(boxScope.a(fullWidth, bottomCenter), 3)
                val colorScheme = S.Y_2.a
                val barColor = (localComposer.k(colorScheme) as W_2).a()
                val rectangle = M_2.a
                val backgroundModifier = androidx.compose.foundation.a_2.b(barModifier, barColor, rectangle)
                val borderColor = (localComposer.k(colorScheme) as W_2).f()
                val topRadius = 20f
                val bottomRadius = 0f
                val borderedModifier = k4.b_2.l(
                    backgroundModifier, 2f, borderColor,
                    L.f_2.b(topRadius, topRadius, bottomRadius, bottomRadius)
                )

                val barPolicy = E.q_2.e(topStart, false)
                val barKey = localComposer.P
                val barLocals = localComposer.m()
                val barMaterialized = m0.a_2.d(localComposer, borderedModifier)
                // The bar node opens inside the overlay. Its modifier is the full-width,
                // bottom-centred background with a border whose two top corners are rounded.
                localComposer.V()
                if (localComposer.O) {
                    localComposer.l(nodeFactory)
                } else {
                    localComposer.e0()
                }
                a0.d_2.T(setMeasurePolicy, localComposer, barPolicy)
                a0.d_2.T(setLocals, localComposer, barLocals)
                if (localComposer.O || localComposer.H() != barKey) {
                    de.h_2.y(barKey, localComposer, barKey, setCompositeKey)
                }
                a0.d_2.T(setModifier, localComposer, barMaterialized)
                val buttonModifier = androidx.compose.foundation.layout.a_2.k(modifierBase, padding)
                val buttonText = Q4.c_2.R(localComposer, 2131951663)
                localComposer.R(-1994650129)
                // This uses only the viewModel bits, so a state change alone keeps the same click
                // handler.
                val clickChanged = viewModelBits == 32
                var clickHolder = localComposer.H()
                if (clickChanged || clickHolder === empty) {
                    clickHolder = ve.k_2(viewModel, 1)
                    localComposer.b0(clickHolder)
                }
                val onClick = clickHolder as () -> Unit
                localComposer.q(false)
                Gc.f_2.a(buttonModifier, buttonText, false, onClick, localComposer, 6, 4)
                // This closes the bar node. The 4-unit strip that follows is therefore added to
                // the overlay at bottom center, not inside the bar.
                localComposer.q(true)
                E.q_2.a(
                    androidx.compose.foundation.a_2.b(
                        boxScope.a(
                            androidx.compose.foundation.layout.c_2.c(
                                androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0f), 4f
                            ),
                            bottomCenter
                        ),
                        (localComposer.k(colorScheme) as W_2).a(), rectangle
                    ),
                    localComposer, 0
                )
                // These two calls close the overlay and then the outer node, matching the two
                // earlier V() calls. Dropping either would leave a node open.
                localComposer.q(true)
                localComposer.q(true)
            }
            val scope = localComposer.s()
            if (scope != null) {
                scope.d = s_2(state, changed, 15, viewModel)
            }
        }

        /**
         * This fills the available space with one box and places an indicator inside it, aligned
         * through m0.b_2.e and colored by the d() value of the color scheme.
         */
        @JvmStatic
        fun fullScreenLoading(composer: m_2, changed: Int) {
            val localComposer = composer as q_2
            localComposer.T(621698374)
            if (changed == 0 && localComposer.y()) {
                localComposer.L()
            } else {
                val modifierBase = m0.m_2.a
                val fill = androidx.compose.foundation.layout.c_2.c
                val measurePolicy = E.q_2.e(m0.b_2.a, false)
                val compositeKey = localComposer.P
                val localMap = localComposer.m()
                val materialized = m0.a_2.d(localComposer, fill)
                val nodeFactory = j_2.b
                localComposer.V()
                if (localComposer.O) {
                    localComposer.l(nodeFactory)
                } else {
                    localComposer.e0()
                }
                a0.d_2.T(j_2.g, localComposer, measurePolicy)
                a0.d_2.T(j_2.f, localComposer, localMap)
                val setCompositeKey = j_2.j
                if (localComposer.O || localComposer.H() != compositeKey) {
                    de.h_2.y(compositeKey, localComposer, compositeKey, setCompositeKey)
                }
                a0.d_2.T(j_2.d, localComposer, materialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val indicatorColor = (localComposer.k(S.Y_2.a) as W_2).d()
                w1_2.a(boxScope.a(modifierBase, m0.b_2.e), indicatorColor, 0.0f, 0L, 0, localComposer, 0, 28)
                localComposer.q(true)
            }
            val scope = localComposer.s()
            if (scope != null) {
                scope.d = y_2(changed, 26)
            }
        }

        /**
         * This obtains He.h_2 the same way titledScreen obtains its view model. It collects the d
         * flow as the items and keeps a selected item that starts out null.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun listScreen(composer: m_2, changed: Int) {
            val localComposer = composer as q_2
            localComposer.T(1011851429)
            if (changed == 0 && localComposer.y()) {
                localComposer.L()
            } else {
                localComposer.S(1890788296)
                val owner = s2.b_2.a(localComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = com.sun.jna.Y_2.t(owner, localComposer)
                localComposer.S(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    r2.a_2.b
                }
                val viewModel = D0.c_2.X(He.h_2::class.java, owner, factory, extras, localComposer)
                localComposer.q(false)
                localComposer.q(false)
                val listViewModel = viewModel as He.h_2
                val itemsState = a0.d_2.w(listViewModel.d, localComposer, 0)
                localComposer.R(-1260372101)
                var selectedHolder = localComposer.H()
                val empty = l.a
                if (selectedHolder === empty) {
                    // The selection state is created once and is not keyed on the view model. The
                    // list alpha and the content lambda read it.
                    selectedHolder = a0.d_2.M(null, S_2.f)
                    localComposer.b0(selectedHolder)
                }
                val selected = selectedHolder as Y_2
                localComposer.q(false)
                // The list fades out while an item is selected
                val listAlpha = y.h_2.b(
                    if ((selected.value as Oe.a_2?) != null) 0.0f else 1.0f,
                    null, "list alpha", localComposer, 3072, 22
                )
                val title = Q4.c_2.R(localComposer, 2131952033)
                val navigationIcon = Qc.m_2.BACK
                localComposer.R(-1260359307)
                // The back handler is rebuilt only when h(listViewModel) reports a different view
                // model.
                val viewModelChanged = localComposer.h(listViewModel)
                var backHolder = localComposer.H()
                if (viewModelChanged || backHolder === empty) {
                    backHolder = A4.f_2(listViewModel, 3)
                    localComposer.b0(backHolder)
                }
                val onBack = backHolder as () -> Unit
                localComposer.q(false)
                J_2.H(
                    null, Qc.k_2(title, null, navigationIcon, null, null, onBack, 26), null, null,
                    i0.c_2.c(543089459, localComposer, Ae.g_2(itemsState, listAlpha, selected, 2)),
                    localComposer, 24576, 13
                )
            }
            val scope = localComposer.s()
            if (scope != null) {
                scope.d = Ad.e_2(changed, 3)
            }
        }

        /**
         * This attaches one observer to the lifecycle of each back-stack entry. Every observer
         * holds the shared visibleEntries list, its own entry and the inspecting flag.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun populateVisibleList(visibleEntries: k0.q_2, backStack: Collection<*>, composer: m_2, changed: Int) {
            val localComposer = composer as q_2
            localComposer.T(1537894851)
            if ((((if (localComposer.h(visibleEntries)) 4 else 2) or changed or
                        (if (localComposer.h(backStack)) 32 else 16)) and 0x13) == 18 && localComposer.y()
            ) {
                localComposer.L()
            } else {
                val inspecting = localComposer.k(M0.M0_2.a) as Boolean
                // The slots are positional, so the i-th entry always uses the i-th cached
                // observer. If the stack is reordered, h(entry) reports a change and the observer
                // is rebuilt.
                for (item in backStack) {
                    val entry = item as x2.l
                    val lifecycle = entry.y
                    // `or` does not short-circuit, so g, h and h are all called for every entry,
                    // keeping the sequence of composer calls the same on each pass.
                    val observerChanged = localComposer.g(inspecting) or
                            localComposer.h(visibleEntries) or
                            localComposer.h(entry)
                    var observer = localComposer.H()
                    if (observerChanged || observer === l.a) {
                        observer = I.q_2(visibleEntries, entry, inspecting)
                        localComposer.b0(observer)
                    }
                    a0.d_2.c(lifecycle, observer as (Any?) -> Any?, localComposer)
                }
            }
            val scope = localComposer.s()
            if (scope != null) {
                scope.d = A.j_2(visibleEntries, changed, 21, backStack)
            }
        }

        /**
         * Waits for pointer events until one is found in which every change passes the up check.
         */
        @JvmStatic
        suspend fun awaitAllPointersUp(pointerScope: F0.J_2): F0.j_2 {
            // An event with no changes passes at once. Otherwise any change that fails F0.s_2.b
            // discards the whole event, and the loop waits for the next one.
            var event = pointerScope.b(F0.k_2.Main) as F0.j_2
            nextEvent@ while (true) {
                val changes = event.a as List<*>
                val size = changes.size
                for (index in 0 until size) {
                    if (!F0.s_2.b(changes[index] as F0.u_2)) {
                        event = pointerScope.b(F0.k_2.Main) as F0.j_2
                        continue@nextEvent
                    }
                }
                return event
            }
        }

        /**
         * This counts consecutive clicks to choose a selection adjustment, starts a selection at
         * the click position when the text field allows it, and then follows the drag.
         */
        @JvmStatic
        suspend fun handleMouseDown(
            pointerScope: F0.J_2,
            observer: R.N_2,
            clickCounter: F1.d_2,
            downEvent: F0.j_2,
        ) {
            val previousDown = clickCounter.d as F0.u_2?
            val down = (downEvent.a as List<*>)[0] as F0.u_2
            // Count consecutive clicks that are close in time and position
            if (previousDown != null) {
                // The click count grows only when both the time and distance limits hold. For
                // example, with previous time 100, new time 250 and a() returning 300, the elapsed
                // 150 is in range, and a distance of 3 against a slop of 8 makes the count 2.
                val elapsed = down.b - previousDown.b
                val viewConfiguration = clickCounter.c as M0.m1_2
                if (elapsed < viewConfiguration.a()) {
                    val slop = B.J_2.h(viewConfiguration, previousDown.i)
                    if (s0.c_2.d(s0.c_2.h(previousDown.c, down.c)) < slop) {
                        clickCounter.b++
                    } else {
                        clickCounter.b = 1
                    }
                } else {
                    clickCounter.b = 1
                }
            } else {
                clickCounter.b = 1
            }
            clickCounter.d = down
            val firstChange = (downEvent.a as List<*>)[0] as F0.u_2
            val clicks = clickCounter.b
            // One click chooses R.p_2.d, two choose R.p_2.e, and three or more choose R.p_2.f.
            val adjustment = if (clicks != 1) {
                if (clicks != 2) R.p_2.f else R.p_2.e
            } else {
                R.p_2.d
            }
            val position = firstChange.c
            val manager = observer.b as R.O_2
            var started = false
            // The selection starts only when manager.h() is true, the text is non-empty and the
            // text state's d() is non-null. Otherwise the method returns without tracking the
            // drag, though the click count is already updated.
            if (manager.h() && manager.j().a.a.length != 0) {
                val textState = manager.d
                if (textState != null && textState.d() != null) {
                    manager.i?.b()
                    manager.l = position
                    manager.q = -1
                    manager.f(true)
                    observer.r(manager.j(), manager.l, true, adjustment)
                    started = true
                }
            }
            if (!started) {
                return
            }
            // When B.J_2.e returns true, a() is called on every change in the current event for
            // which F0.s_2.c holds. When it returns false, nothing more happens here.
            val completed = B.J_2.e(pointerScope, firstChange.a, M0.a0_2(6, observer, adjustment)) as Boolean
            if (completed) {
                val changes = pointerScope.f.I.a as List<*>
                val size = changes.size
                for (index in 0 until size) {
                    val change = changes[index] as F0.u_2
                    if (F0.s_2.c(change)) {
                        change.a()
                    }
                }
            }
        }

        /**
         * This starts a touch selection after a long press that stays within slop of the down
         * position, follows the drag, and reports the end or the cancellation to observer.
         */
        @JvmStatic
        suspend fun handleTouchSelection(pointerScope: F0.J_2, observer: M.i0_2, downEvent: F0.j_2) {
            try {
                val down = (downEvent.a as List<*>).first() as F0.u_2
                // If no long press arrives, B.J_2.b yields null and the method returns before
                // observer hears of anything, so onCancel is not called on this path.
                val longPress = B.J_2.b(pointerScope, down.a) as F0.u_2? ?: return
                val position = longPress.c
                val slop = B.J_2.h(pointerScope.g(), down.i)
                // A long press that drifted at least slop away from the down point is ignored,
                // with no observer call.
                if (!(s0.c_2.d(s0.c_2.h(down.c, position)) < slop)) {
                    return
                }
                observer.a(position)
                val completed = B.J_2.e(pointerScope, longPress.a, M.c0_2(observer, 1)) as Boolean
                if (completed) {
                    val changes = pointerScope.f.I.a as List<*>
                    val size = changes.size
                    for (index in 0 until size) {
                        val change = changes[index] as F0.u_2
                        if (F0.s_2.c(change)) {
                            change.a()
                        }
                    }
                    // After a completed drag the matching changes get a() first, and only then is
                    // observer.b() called.
                    observer.b()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        /**
         * This builds a Bundle with capacity pairs.size and dispatches each value by runtime type.
         * The order matters: Bundle is matched before Parcelable, and String before Serializable
         * through the CharSequence branch.
         */
        @JvmStatic
        fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle(pairs.size).apply {
            for ((key, value) in pairs) {
                when (value) {
                    // A null value is stored with putString, so the key exists and reads back as
                    // null.
                    null -> putString(key, null)
                    is Boolean -> putBoolean(key, value)
                    is Byte -> putByte(key, value)
                    is Char -> putChar(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putFloat(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Short -> putShort(key, value)
                    is Bundle -> putBundle(key, value)
                    is CharSequence -> putCharSequence(key, value)
                    is Parcelable -> putParcelable(key, value)
                    is BooleanArray -> putBooleanArray(key, value)
                    is ByteArray -> putByteArray(key, value)
                    is CharArray -> putCharArray(key, value)
                    is DoubleArray -> putDoubleArray(key, value)
                    is FloatArray -> putFloatArray(key, value)
                    is IntArray -> putIntArray(key, value)
                    is LongArray -> putLongArray(key, value)
                    is ShortArray -> putShortArray(key, value)
                    is Array<*> -> {
                        // An array is dispatched by its element class, not by its contents. For
                        // example, arrayOf(1, 2) has element class Object, which fits none of the
                        // branches, so it throws.
                        val componentType = value::class.java.componentType
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType!!) -> {
                                @Suppress("UNCHECKED_CAST")
                                putParcelableArray(key, value as Array<Parcelable>)
                            }
                            // String is checked before CharSequence, so an Array<String> goes to
                            // putStringArray even though String is also a CharSequence.
                            String::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                putStringArray(key, value as Array<String>)
                            }
                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                putCharSequenceArray(key, value as Array<CharSequence>)
                            }
                            // A Serializable element class stores the whole array with
                            // putSerializable, since Java arrays are themselves Serializable.
                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                putSerializable(key, value as Serializable)
                            }
                            else -> {
                                val valueType = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $valueType for key \"$key\""
                                )
                            }
                        }
                    }
                    is Serializable -> putSerializable(key, value)
                    is IBinder -> putBinder(key, value)
                    is Size -> putSize(key, value)
                    is SizeF -> putSizeF(key, value)
                    else -> throw IllegalArgumentException(
                        "Illegal value type ${value::class.java.canonicalName} for key \"$key\""
                    )
                }
            }
        }

        /**
         * Bit 1 of defaults takes the status from response and ignores the status argument.
         * Without that bit, status must be non-null, or !! throws. The headers always come from
         * response.
         */
        @JvmStatic
        fun copyResponse(response: X4.a_2, status: N4.H_2?, body: N4.t_2, defaults: Int): X4.a_2 {
            var newStatus = status
            if ((defaults and 1) != 0) {
                newStatus = response.a
            }
            val headers = response.b
            return responseOf(newStatus!!, headers, body)
        }

        /**
         * Writes the status line, the headers and, if asked for, the body of [response] as text.
         */
        @JvmStatic
        suspend fun describeResponse(response: X4.a_2, includeBody: Boolean): Pair<X4.a_2, String> {
            var result = response
            val builder = Z4.t_2()
            Z4.s_2.i(builder, "HTTP " + response.a + "\r\n")
            // The headers are written through an Ac.q_2 visitor over the same builder. A blank
            // CRLF then separates them from the body.
            response.b.b(Ac.q_2(builder, 19))
            builder.k(2, "\r\n")
            if (includeBody) {
                val body = response.c
                // An N4.o_2 body is written as text. An N4.p_2 or N4.s_2 body is read into bytes.
                // An N4.r_2 body writes nothing. Any other body type throws I5.f_2.
                if (body is N4.o_2) {
                    Z4.s_2.h(builder, body.b())
                } else if (body is N4.p_2 || body is N4.s_2) {
                    val bytes = k4.j_2.I(body) as ByteArray?
                    if (bytes != null) {
                        builder.b(bytes, 0, bytes.size)
                        // Once the bytes have been read, the returned pair carries a copy of the
                        // response with body P4.a_2(bytes) and the original status and headers. If
                        // the bytes are null, the original response is returned.
                        result = copyResponse(response, null, P4.a_2(bytes), 3)
                    }
                } else if (body !is N4.r_2) {
                    throw I5.f_2(0)
                }
            }
            val text = builder.a.z0()
            return Pair(result, text)
        }

        @JvmStatic
        fun Int.sameInt(other: Int) = this!!.equals(other)

        /**
         * The view passed in is never matched itself. Each direct child's findViewById is tried in
         * index order and the first hit is returned. A non-ViewGroup or a view with no children
         * yields null.
         */
        @JvmStatic
        fun findViewByIdDeep(view: View?, @IdRes id: Int): View? {
            if (view is ViewGroup) {
                val viewGroup = view
                for (index in 0 until viewGroup.childCount) {
                    val child = viewGroup.getChildAt(index)
                    val resultingView = child.findViewById<View>(id)
                    if (resultingView != null) {
                        return resultingView
                    }
                }
            }
            return null
        }

        /**
         * The message begins with value's string form, so a null value appears as "null".
         */
        @JvmStatic
        fun unsavableMessage(value: Any?) = "$value cannot be saved using the current " +
                "SaveableStateRegistry. The default implementation only supports types " +
                "which can be stored inside the Bundle. " +
                "Please consider implementing a custom Saver for this class and " +
                "pass it to rememberSaveable()."

        /**
         * The key depends only on x2.p_2's qualified name, so every call with the same store asks
         * the provider for the same key and factory.
         */
        @JvmStatic
        fun viewModelProviderFor(viewModelStore: ViewModelStore): x2.p_2 {
            val factory = x2.p_2.b
            val defaultCreationExtras = r2.a_2.b
            val provider = bb.a_2(viewModelStore, factory, defaultCreationExtras)
            val modelClass = x2.p_2::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return provider.E(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as x2.p_2
        }

        @JvmStatic
        fun RectF.horizontalEdge(useLeft: Boolean): Float {
            return if (useLeft) left else right
        }

        /**
         * This falls back to o5.f_2.b both when the context has no element under o5.h_2.b and when
         * that element's a is null.
         */
        @JvmStatic
        fun CoroutineContext.elementValueOrDefault(): o5.g_2 {
            val element = get(o5.h_2.b) as o5.h_2?
            if (element != null) {
                val value = element.a
                if (value != null) {
                    return value
                }
            }
            return o5.f_2.b
        }

        /**
         * This is true only when every change's i passes F0.s_2.f with 2. An event with no changes
         * also counts as true.
         */
        @JvmStatic
        fun isMouseEvent(event: F0.j_2): Boolean {
            val changes = event.a as List<*>
            val size = changes.size
            for (index in 0 until size) {
                if (!F0.s_2.f((changes[index] as F0.u_2).i, 2)) {
                    return false
                }
            }
            return true
        }

        /**
         * All eight radius components must equal topLeft's first one. For example, four corners of
         * (8,8) give true, while a topLeft of (8,4) returns false at the first check.
         */
        @JvmStatic
        fun isUniformCornerRadius(roundRect: s0.e_2): Boolean {
            val topLeft = roundRect.e
            if (s0.a_2.b(topLeft) == s0.a_2.c(topLeft)) {
                val topRight = roundRect.f
                if (s0.a_2.b(topLeft) == s0.a_2.b(topRight) && s0.a_2.b(topLeft) == s0.a_2.c(topRight)) {
                    val bottomRight = roundRect.g
                    if (s0.a_2.b(topLeft) == s0.a_2.b(bottomRight) && s0.a_2.b(topLeft) == s0.a_2.c(bottomRight)) {
                        val bottomLeft = roundRect.h
                        if (s0.a_2.b(topLeft) == s0.a_2.b(bottomLeft) && s0.a_2.b(topLeft) == s0.a_2.c(bottomLeft)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * The holder is created once, when the slot read through Ac.a_2.k is identical to l.a, and
         * the same Lc.f_2 is returned on every later pass at this position.
         */
        @JvmStatic
        fun rememberStateHolder(composer: m_2): Lc.f_2 {
            val localComposer = composer as q_2
            var holder = Ac.a_2.k(localComposer, -1342427601, -171058587)
            if (holder === l.a) {
                holder = Lc.f_2()
                localComposer.b0(holder)
            }
            val stateHolder = holder as Lc.f_2
            localComposer.q(false)
            localComposer.q(false)
            return stateHolder
        }
    }
}
