/*
 * Holds static helpers: tinting and clickability for icons in a TextInputLayout, a shadow bitmap
 * drawn into a cached buffer, range and null checks, config parsing, enum mappings, and composable
 * functions for crossfades, menus, images, a lazy grid, selection handles and the workout screens.
 * Each composable casts the composer to a0.q_2 and packs change bits per parameter into dirty. It
 * then either runs L() or builds its content, and stores an object holding the resolved arguments
 * in the d field of s()'s result. Values kept between runs come back from H() and are rebuilt
 * through b0() only when they equal a0.l.a or their inputs are flagged.
 */
package app.common

import B.a0_2
import E.q0_2
import E.w0_2
import E.y0_2
import H.V_2
import H.g0_2
import J0.N_2
import J0.U
import L0.z0_2
import M0.m1_2
import N4.G_2
import N4.H_2
import P1.Q_2
import S.I0
import S.I2_2
import S.P0_2
import S.Q0_2
import S.w1_2
import V4.J_2
import Zb.l0_2
import a0.R0_2
import a0.S0_2
import a0.S_2
import a0.Y_2
import a0.c0_2
import a0.i0_2
import a0.n0_2
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.X_2
import androidx.lifecycle.e0_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import app.common.C_2
import app.common.b_2
import app.common.i_2
import app.common.j_2
import app.common.z_2
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pb.f0_2
import t0.M_2
import t0.W_2
import y.A0_2
import y.E0_2
import y.F0_2
import z.P_2
import z.u0_2

abstract class UiHelpers {
	abstract fun onTypefaceFailed(reason: Int)

	abstract fun applyTypeface(typeface: Typeface?, force: Boolean)

	companion object {
		@JvmField
		var stringCache: Array<String>? = null

		// Derives all five interaction flags of the button from two facts: whether it already has
		// click listeners, and whether onLongClickListener is non-null. The listener itself is
		// never attached here; only its presence counts. Click only gives focusable, clickable,
		// pressable and importance YES. Long-click only gives focusable, long-clickable and YES,
		// but not clickable or pressable. Neither turns everything off and sets importance NO.
		@JvmStatic
		fun updateClickableState(
			checkableImageButton: CheckableImageButton,
			onLongClickListener: View.OnLongClickListener?
		) {
			val accessibilityDelegates: WeakHashMap<*, *> = Q_2.a
			val focusable = checkableImageButton.hasOnClickListeners()
			val longClickable = onLongClickListener != null
			// The button stays focusable for accessibility as soon as any listener is set.
			val clickable = focusable || longClickable
			checkableImageButton.isFocusable = clickable
			checkableImageButton.isClickable = focusable
			checkableImageButton.setPressable(focusable)
			checkableImageButton.isLongClickable = longClickable
			checkableImageButton.importantForAccessibility =
				if (clickable) {
					View.IMPORTANT_FOR_ACCESSIBILITY_YES
				} else {
					View.IMPORTANT_FOR_ACCESSIBILITY_NO
				}
		}

		// Drawable.mutate() runs first so that the tint stays on this drawable and does not spread
		// to others sharing its constant state. A null or non-stateful tintList is applied as is,
		// so null clears the tint, and a null mode keeps the current mode. The drawable is set
		// back on the button only when mutate returned a different object. A button without a
		// drawable is left alone, since icon and drawable are then both null.
		@JvmStatic
		fun applyIconTint(
			layout: TextInputLayout,
			iconButton: CheckableImageButton,
			tintList: ColorStateList?,
			mode: PorterDuff.Mode?
		) {
			var icon: Drawable? = iconButton.drawable
			if (icon != null) {
				icon = icon.mutate()
				if (tintList != null && tintList.isStateful) {
					// Combine the layout state with the icon state to pick the tint color
					val layoutState = layout.drawableState
					val iconState = iconButton.drawableState

					// The layout states come first and the icon states follow: layout states of
					// size 3 and icon states of size 2 give an array of size 5 whose indexes 3 and
					// 4 hold the icon states. getColorForState falls back to tintList's default
					// color when no item matches. The single color is then wrapped as a one-color
					// list, so it no longer follows later state changes of the drawable alone.
					val states =
						Arrays.copyOf(
							layoutState,
							layoutState.size + iconState.size
						)
					System.arraycopy(
						iconState,
						0,
						states,
						layoutState.size,
						iconState.size
					)
					val color = tintList.getColorForState(states, tintList.defaultColor)
					icon.setTintList(ColorStateList.valueOf(color))
				} else {
					icon.setTintList(tintList)
				}
				if (mode != null) {
					icon.setTintMode(mode)
				}
			}
			if (iconButton.drawable !== icon) {
				iconButton.setImageDrawable(icon)
			}
		}

		// Acts only when the button has a drawable and colorStateList is non-null and stateful. In
		// every other case, including a null list, the icon and its current tint stay as they are,
		// whereas applyIconTint would apply or clear the list. When it acts, it resolves one color
		// from the combined layout and icon states, mutates and tints the drawable, and always
		// sets it back on the button without touching the tint mode.
		@JvmStatic
		fun applyStatefulTint(
			layout: TextInputLayout,
			checkableImageButton: CheckableImageButton,
			colorStateList: ColorStateList?
		) {
			val drawable = checkableImageButton.drawable
			if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
				// Combine the layout state with the icon state to pick the tint color
				val layoutState = layout.getDrawableState()
				val iconState = checkableImageButton.getDrawableState()

				val states =
					Arrays.copyOf(
						layoutState,
						layoutState.size + iconState.size
					)
				System.arraycopy(
					iconState,
					0,
					states,
					layoutState.size,
					iconState.size
				)
				val color = colorStateList.getColorForState(states, colorStateList.getDefaultColor())
				val mutated = drawable.mutate()
				mutated.setTintList(ColorStateList.valueOf(color))
				checkableImageButton.setImageDrawable(mutated)
			}
		}

		// The requested side is twice the rounded-up radius: cornerRadius 7.2 gives ceil 8 and a
		// 16 by 16 request. The bitmap, its canvas and the draw scope live in static fields of C_2
		// and are shared by every call. The returned object is therefore the cached bitmap, and
		// the next call draws over it again.
		@JvmStatic
		fun drawShadowBitmap(drawScope: q0.c_2, cornerRadius: Float): t0.g_2 {
			val bitmapSize = Math.ceil(cornerRadius.toDouble()).toFloat().toInt() * 2
			var bitmap = C_2.a_3
			var canvas = C_2.b
			var cacheScope = C_2.c

			// The cached bitmap and canvas are reused while they are large enough
			if (bitmap == null || canvas == null || bitmapSize > bitmap.a.width || bitmapSize > bitmap.a.height) {
				// Only a missing or too small cache causes both bitmap and canvas to be recreated.
				// A smaller request keeps the larger bitmap: after a radius 10 call (20 by 20), a
				// radius 4 call (8 requested) still draws into 20 by 20, because bitmapBounds uses
				// the real bitmap width and height rather than bitmapSize.
				bitmap = M_2.f(bitmapSize, bitmapSize, 1)
				C_2.a_3 = bitmap
				canvas = M_2.a(bitmap)
				C_2.b = canvas
			}
			// The scope is created once and then kept even when the bitmap is replaced, because it
			// is pointed at the current canvas on each call.
			if (cacheScope == null) {
				cacheScope = v0.b_2()
				C_2.c = cacheScope
			}
			val layoutDirection = drawScope.a.layoutDirection
			val androidBitmap: Bitmap = bitmap.a
			val bitmapBounds = w5.r_2.r(androidBitmap.width, androidBitmap.height)
			val drawParams = cacheScope.a
			// The four fields of the shared drawParams are saved, pointed at this call's
			// drawScope, layout direction, canvas and bitmap bounds, and written back after
			// drawing. This leaves cacheScope holding whatever it held before, even though the
			// three draw calls in between read their target through it.
			val previousDensity = drawParams.a
			val previousLayoutDirection = drawParams.b
			val previousCanvas = drawParams.c
			val previousSize = drawParams.d
			drawParams.a = drawScope
			drawParams.b = layoutDirection
			drawParams.c = canvas
			drawParams.d = bitmapBounds
			canvas.h()
			v0.d_2.y(0.0f, 58, t0.v_2.b, cacheScope.e(), cacheScope)
			v0.d_2.y(0.0f, 120, M_2.d(4278190080L), w5.r_2.r(cornerRadius, cornerRadius), cacheScope)
			v0.d_2.G(cornerRadius, 120, M_2.d(4278190080L), C_2.e(cornerRadius, cornerRadius), cacheScope)
			canvas.restore()
			drawParams.a = previousDensity
			drawParams.b = previousLayoutDirection
			drawParams.c = previousCanvas
			drawParams.d = previousSize
			return bitmap
		}

		// Validates an inclusive index range before wrapping it in L4.k_2. startIndex must be
		// non-negative, endIndex may be as low as startIndex minus one (an empty range), and
		// endIndex must lie below file.length(). With a 10-byte file, 0..9 passes, 5..4 passes as
		// an empty range, and 0..10 fails. File.length() returns 0 for a missing file, so only the
		// empty range 0..-1 passes then.
		@JvmStatic
		fun createFileRangeSource(file: File, startIndex: Long, endIndex: Long): L4.k_2 {
			require(startIndex >= 0L) { "start index $startIndex cannot be negative" }
			require(endIndex >= startIndex - 1L) { "end index $endIndex must be greater than or equal to start index minus one (${startIndex - 1L})" }

			val length = file.length()

			// The end index must lie inside the file
			require(endIndex < length) { "end index $endIndex must be less than file size $length" }

			return L4.k_2(file, startIndex, endIndex)
		}

		/**
		 * Suspends until the producer channel is closed, then runs [block].
		 */
		@JvmStatic
		suspend fun awaitCloseInProducer(
			scope: bc.r_2,
			block: Function0<*>
		) {
			// The context element keyed by l0_2.a is compared with scope by identity. A call from
			// any other coroutine therefore fails with IllegalStateException before anything
			// suspends or block runs.
			check(coroutineContext[l0_2.a] === scope) { "awaitClose() can only be invoked from the producer context" }
			try {
				// Suspends with the continuation wrapped in Zb.n_2 and hands F0.E_2 over that
				// object to scope through a0. Because block sits in finally, it runs whether the
				// suspension ends normally or with an exception, and an exception thrown by block
				// itself replaces the original one.
				suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
					val cancellable = Zb.n_2(1, android.support.v4.media.session.a_2.D(continuation))
					cancellable.r()
					(scope as bc.q_2).a0(F0.E_2(cancellable, 18))
					cancellable.q()
				}
			} finally {
				block.invoke()
			}
		}

		// True when the numeric field a of status is contained in G_2.SUCCESS. Unlike
		// fromHttpCode, it never throws for a code outside every range.
		@JvmStatic
		fun isSuccessCode(status: H_2): Boolean = G_2.SUCCESS.contains(status.a)

		// Wraps the file in a sink via jh.b_2.i with false and F6.h_2.b0, hands source and sink to
		// Z4.s_2.e, and returns that result as a Long. Any throwable is stored in failure before
		// being rethrown, so the finally call Q5.a_2.L gets the sink together with the cause, or
		// null on success.
		@JvmStatic
		suspend fun measureFileSize(file: File, source: Z4.x_2): Long {
			val sink = F6.h_2.b0(jh.b_2.i(file, false))
			var failure: Throwable? = null
			try {
				return (Z4.s_2.e(source, sink) as Number).toLong()
			} catch (e: Throwable) {
				failure = e
				throw e
			} finally {
				Q5.a_2.L(sink, failure)
			}
		}

		// Reads o() through s0.c_2.e when k().e is Horizontal and through s0.c_2.f otherwise, so
		// Vertical and any other orientation take the second path.
		@JvmStatic
		fun mainAxisSize(layoutInfo: I.F_2): Float =
			if (layoutInfo.k().e == B.f0_2.Horizontal) {
				s0.c_2.e(layoutInfo.o())
			} else {
				s0.c_2.f(layoutInfo.o())
			}

		// Uses !(size > 0) rather than size <= 0, so a NaN size counts as empty along with zero
		// and negative sizes.
		@JvmStatic
		fun hasEmptyMainAxis(layoutInfo: I.F_2): Boolean {
			layoutInfo.k()
			mainAxisSize(layoutInfo)
			return !(mainAxisSize(layoutInfo) > 0.0f)
		}

		@JvmStatic
		fun isSameValue(first: Int, second: Int): Boolean = first == second

		// Bit value 2 of defaultsMask forces owner to null whatever defaultInterfaces holds. A
		// null owner makes the resolver source.b; otherwise a new C3.g_2 is built from source,
		// exclClasses and owner. Mask 2 with a non-null defaultInterfaces still uses source.b,
		// while mask 0 uses it only when defaultInterfaces is null. The annotations come from
		// a.a_2.L with the standard library's unsynchronized LazyThreadSafetyMode.NONE around
		// Hb.C_2 tag 21.
		@JvmStatic
		fun withDefaultAnnotations(
			source: G3.a_2,
			exclClasses: Wa.h_2,
			defaultInterfaces: cb.n_2?,
			defaultsMask: Int
		): G3.a_2 {
			val owner = if ((defaultsMask and 2) != 0) null else defaultInterfaces
			val annotations = a.a_2.L(LazyThreadSafetyMode.NONE, Hb.C_2(21, source, exclClasses))
			val components = source.a_3 as ib.a_2
			val resolver: ib.e_2 = if (owner != null) C3.g_2(source, exclClasses, owner, 0) else source.b as ib.e_2
			return G3.a_2(components, resolver, annotations)
		}

		// An empty additionalAnnotations returns the very same source instance. Otherwise a new
		// G3.a_2 keeps source's components and resolver and only replaces the annotations, built
		// as in withDefaultAnnotations but with Hb.C_2 tag 22.
		@JvmStatic
		fun withAdditionalAnnotations(
			source: G3.a_2,
			additionalAnnotations: Xa.h_2
		): G3.a_2 {
			if (additionalAnnotations.isEmpty()) {
				return source
			}
			val annotations = a.a_2.L(LazyThreadSafetyMode.NONE, Hb.C_2(22, source, additionalAnnotations))
			return G3.a_2(source.a_3 as ib.a_2, source.b as ib.e_2, annotations)
		}

		// Nulls are dropped before joining. ("a", "b") gives "a.b" and ("a", null) gives "a" with
		// no trailing dot, which is how the config error messages print a bare key.
		@JvmStatic
		fun joinWithDot(first: String?, second: String?): String =
			arrayOf(first, second).filterNotNull().joinToString(".")

		// Returns null when configData.a yields null. Otherwise Kotlin's lowercase() applies the
		// invariant locale, so TRUE and False parse, while any other text, such as yes or 1,
		// throws o3.c_2 naming the key.
		@JvmStatic
		fun getBooleanConfig(
			configData: P3.m_2,
			key: String
		): Boolean? = configData.a(key, null)?.lowercase()?.let {
			val result = when (it) {
				"true" -> true
				"false" -> false
				else -> null
			}

			if (result != null) {
				result
			} else {
				throw o3.c_2("Failed to parse config property ${joinWithDot(key, null)} as a boolean")
			}
		}

		// exclClasses is used both as the second argument to configData.a and in the error
		// message, where joinWithDot prints key.exclClasses, or just key when it is null. A null
		// value returns null without parsing. Any Exception from d5.n_2.b is wrapped in o3.c_2
		// with the original kept as the cause.
		@JvmStatic
		fun getUrlConfig(
			configData: P3.m_2,
			key: String,
			exclClasses: String?
		): d5.o_2? = configData.a(key, exclClasses)?.let {
			try {
				d5.n_2.b(d5.o_2.i, it)
			} catch
				(e: Exception) {
				throw o3.c_2("Failed to parse config property ${joinWithDot(key, exclClasses)} as a URL", e)
			}
		}

		// Null and any constant without its own branch map to Wa.q_2.a, the same result as
		// PRIVATE.
		@JvmStatic
		fun f0_2?.toDescriptorVisibility(
		): Wa.p_2 =
			when (this) {
				f0_2.INTERNAL -> Wa.q_2.d
				f0_2.PRIVATE -> Wa.q_2.a
				f0_2.PRIVATE_TO_THIS -> Wa.q_2.b
				f0_2.PROTECTED -> Wa.q_2.c
				f0_2.PUBLIC -> Wa.q_2.e
				f0_2.LOCAL -> Wa.q_2.f
				else -> Wa.q_2.a
			}

		// Null and any unlisted constant fall back to DECLARATION.
		@JvmStatic
		fun pb.z_2?.toCallableMemberKind(
		): Wa.c_2 = when (this) {
			pb.z_2.DECLARATION -> Wa.c_2.DECLARATION
			pb.z_2.FAKE_OVERRIDE -> Wa.c_2.FAKE_OVERRIDE
			pb.z_2.DELEGATION -> Wa.c_2.DELEGATION
			pb.z_2.SYNTHESIZED -> Wa.c_2.SYNTHESIZED
			else -> Wa.c_2.DECLARATION
		}

		// Both range bounds are inclusive: an entry with range.a 200 and range.b 299 matches 200,
		// 204 and 299. Entries are tried in values() order and the first match wins, so
		// overlapping ranges resolve to the earlier constant. A code covered by no entry throws
		// IllegalStateException.
		@JvmStatic
		fun H_2.fromHttpCode(): G_2 {
			val code = a
			return G_2.values().firstOrNull { code <= it.range.b && it.range.a <= code }
				?: throw IllegalStateException("Invalid HTTP code $code")
		}

		// Only the first count slots are checked, so later nulls pass. The message carries the
		// first null index: a null at slot 2 with count 5 gives "at index 2". A count of 0 or less
		// checks nothing, and a count above elements.size throws ArrayIndexOutOfBoundsException
		// once the loop passes the end.
		@JvmStatic
		fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
			for (index in 0 until count) {
				if (elements[index] == null) {
					throw NullPointerException("at index $index")
				}
			}
		}

		// Index 4 has no branch and, like negative or larger indexes, yields CENTER. Indexes 5 and
		// 6 map to CENTER_CROP and CENTER_INSIDE.
		@JvmStatic
		fun scaleTypeFromIndex(index: Int): ImageView.ScaleType =
			when (index) {
				0 -> ImageView.ScaleType.FIT_XY
				1 -> ImageView.ScaleType.FIT_START
				2 -> ImageView.ScaleType.FIT_CENTER
				3 -> ImageView.ScaleType.FIT_END
				5 -> ImageView.ScaleType.CENTER_CROP
				6 -> ImageView.ScaleType.CENTER_INSIDE
				else -> ImageView.ScaleType.CENTER
			}

		// Builds a fresh androidx.lifecycle.D_2 and installs a new s.f_2 as its l field. It then
		// pairs source with a g3.d_2 that captures taskExecutor, a private lock object, mapper and
		// the result. sources.d stores the entry and returns any earlier entry for the same
		// source; an earlier entry with another observer is rejected. source.e(entry) runs only
		// when nothing was stored before and result.c is positive; with c at zero, the entry just
		// stays in the map.
		@JvmStatic
		fun createMediatorLiveData(
			source: androidx.room.E_2,
			mapper: T7.j_2,
			taskExecutor: h3.a_2
		): androidx.lifecycle.D_2 {
			val lock = Any()
			val result = androidx.lifecycle.D_2()
			val sources = s.f_2()
			result.l = sources
			val observer = g3.d_2(taskExecutor, lock, mapper, result)
			val entry = androidx.lifecycle.C_2(source, observer)
			val existing = sources.d(source, entry) as androidx.lifecycle.C_2?
			if (existing != null && existing.b !== observer) {
				throw IllegalArgumentException("This source was already added with the different observer")
			}
			if (existing == null && result.c > 0) {
				source.e(entry)
			}
			return result
		}

		// Links the completer and its future in both directions before calling resolver.b, so the
		// resolver can use the completer straight away. completer.a starts as the resolver's class
		// and is replaced by the returned tag when that tag is non-null. An Exception from
		// resolver.b goes to future.b.k instead of propagating, so the caller still gets the
		// future. Errors are not caught.
		@JvmStatic
		fun startFuture(resolver: m1.j_2): m1.l {
			val completer = m1.i_2()
			completer.c = m1.n_2()
			val future = m1.l(completer)
			completer.b = future
			completer.a = resolver.javaClass
			try {
				val tag = resolver.b(completer)
				if (tag != null) {
					completer.a = tag
				}
			} catch (e: Exception) {
				future.b.k(e)
			}
			return future
		}

		// NaN and both infinities return fixed strings first. decimals is max(1, 0), which is 1,
		// so factor is 10 and the decimals > 0 branch formats the result. Example: 2.46f scales to
		// about 24.6 and truncates to 24; the remainder of about 0.6 reaches 0.5, so the value
		// rounds up to 25, and 25 / 10 prints "2.5".
		@JvmStatic
		fun formatOneDecimal(value: Float): String {
			if (value.isNaN()) {
				return "NaN"
			}
			if (value.isInfinite()) {
				return if (value < 0.0f) "-Infinity" else "Infinity"
			}
			val decimals = Math.max(1, 0)
			val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
			val scaled = value * factor
			val truncated = scaled.toInt()
			val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
			return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
		}

		// Each parameter owns a slot of bits in changed and dirty: targetState bits 1 to 3,
		// modifier 4 to 6, animationSpec 7 to 9, label 10 to 12, content 13 to 15. A slot that
		// changed leaves empty receives 4, 256 or 16384 when the argument check returns true, and
		// 2, 128 or 8192 when it returns false. The modifier and label slots are always forced
		// with 0x30 and 0xc00.
		@JvmStatic
		fun crossfade(
			targetState: Any?,
			modifier: m0.m_2?,
			animationSpec: F0_2,
			label: String?,
			content: i0.b_2,
			composer: a0.m_2,
			changed: Int
		) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(-310686752)
			// With bit 8 of changed clear, targetState is checked through f; otherwise it is
			// checked through h. Either way, true writes 4 and false writes 2 into the slot.
			val stateDirty = (if ((changed and 6) == 0) {
				(if (if ((changed and 8) == 0) composerImpl.f(targetState) else composerImpl.h(targetState)) 4 else 2) or changed
			} else {
				changed
			}) or 0x30
			var dirty = (if ((changed and 0x180) == 0) stateDirty or (if (composerImpl.h(animationSpec)) 256 else 128) else stateDirty) or 0xc00
			if ((changed and 0x6000) == 0) {
				dirty = dirty or if (composerImpl.h(content)) 16384 else 8192
			}
			// The L() path needs dirty masked by 0x2493 to equal 9362, meaning bit 0 clear and
			// bits 1, 4, 7, 10 and 13 set, and also y() to return true. Bits 4 and 10 always hold
			// because of the forced constants, so in practice the test depends on targetState,
			// animationSpec and content.
			val resolvedModifier: m0.m_2?
			val resolvedLabel: String?
			if ((dirty and 0x2493) == 9362 && composerImpl.y()) {
				composerImpl.L()
				resolvedModifier = modifier
				resolvedLabel = label
			} else {
				resolvedModifier = m0.m_2.a
				// A full run replaces the caller's modifier and label with m0.m_2.a and
				// "Crossfade". The flags for E0_2.d keep targetState's slot and move the label
				// slot down: since 0xc00 is always set, (dirty shr 6) and 0x70 is 0x30. dirty and
				// 0xe3f0 keeps the modifier, animationSpec and content slots at the positions
				// crossfadeTransition uses and leaves its contentKey slot empty.
				crossfadeTransition(
					E0_2.d(targetState, "Crossfade", composerImpl, (dirty and 0xe) or ((dirty shr 6) and 0x70), 0),
					resolvedModifier, animationSpec, null, content, composerImpl, dirty and 0xe3f0
				)
				resolvedLabel = "Crossfade"
			}
			// When s() returns an object, its d field gets an i0.a_2 built from the resolved
			// modifier and label, not the arguments, together with the original changed value and
			// tag 1. crossfadeTransition stores the same class with tag 2.
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = i0.a_2(targetState, resolvedModifier, animationSpec, resolvedLabel, content, changed, 1)
			}
		}

		// Keeps two values across runs through H() and b0(): a list of states that currently have
		// content (currentStates, seeded with transition.a.K0()) and a map from state to
		// composable content (contentMap). When the current state equals the target and the list
		// holds more than that single target, the list is reduced. When the target has no map
		// entry, it joins the list and every listed state gets fresh content. One container node
		// is then emitted, and each state's stored content is invoked in turn.
		@JvmStatic
		fun crossfadeTransition(
			transition: A0_2,
			modifier: m0.p_2,
			animationSpec: F0_2,
			contentKey: x.c_2?,
			content: i0.b_2,
			composer: a0.m_2,
			changed: Int
		) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(679005231)
			var transitionDirty = if ((changed and 6) == 0) (if (composerImpl.f(transition)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				transitionDirty = transitionDirty or if (composerImpl.f(modifier)) 32 else 16
			}
			var dirty = (if ((changed and 0x180) == 0) transitionDirty or (if (composerImpl.h(animationSpec)) 256 else 128) else transitionDirty) or 0xc00
			if ((changed and 0x6000) == 0) {
				dirty = dirty or if (composerImpl.h(content)) 16384 else 8192
			}
			// Skip test as in crossfade: bit 0 clear and bits 1, 4, 7, 10 and 13 set, with the
			// contentKey slot always marked by 0xc00. Here transition and modifier are always
			// checked through f.
			val resolvedContentKey: x.c_2?
			if ((dirty and 0x2493) != 9362 || !composerImpl.y()) {
				// A full run sets the content key to x.c_2.x_3 whatever contentKey was passed, and
				// that value is what the object stored in scope.d captures.
				resolvedContentKey = x.c_2.x_3
				var cachedStates = composerImpl.H()
				val empty: S_2 = a0.l.a
				val transitionState = transition.a
				if (cachedStates === empty) {
					val newStates = k0.q_2()
					cachedStates = newStates
					newStates.add(transitionState.K0())
					composerImpl.b0(cachedStates)
				}
				val currentStates = cachedStates as k0.q_2
				var cachedMap = composerImpl.H()
				if (cachedMap === empty) {
					val emptyMetadata = v.F_2.a
					cachedMap = v.z_2()
					composerImpl.b0(cachedMap)
				}
				val contentMap = cachedMap as v.z_2
				val targetValue: a0.f0_2 = transition.d
				// The list is reduced only after the transition's current state has caught up with
				// the target. With list [A, B] and both current and target equal to B, the list
				// goes through ua.u_2.I0 together with the x.t_2 object, then contentMap.a() runs.
				// With list [B] alone, nothing changes. While current and target differ, every
				// listed state keeps its entry.
				if (transitionState.K0() == targetValue.value) {
					composerImpl.R(860660313)
					if (currentStates.size == 1 && currentStates.get(0) == targetValue.value) {
						composerImpl.R(860984945)
						composerImpl.q(false)
					} else {
						composerImpl.R(860794667)
						val invalid = (dirty and 0xe) == 4
						var predicate = composerImpl.H()
						// The x.t_2 object captures transition and is rebuilt when the transition
						// slot reads 4 or when none has been stored yet.
						if (invalid || predicate === empty) {
							predicate = x.t_2(transition, 0)
							composerImpl.b0(predicate)
						}
						ua.u_2.I0(predicate as Function1<*, *>, currentStates)
						contentMap.a()
						composerImpl.q(false)
					}
					composerImpl.q(false)
				} else {
					composerImpl.R(860990897)
					composerImpl.q(false)
				}

				// Open-addressing lookup of the target state in the content map
				val target = targetValue.value
				// A null target hashes as 0. The hash is multiplied by a fixed odd constant and
				// folded with its own shift left by 16. The low 7 bits become hashLow, compared
				// against the per-slot metadata, and the rest, masked by contentMap.d, picks the
				// first slot to probe.
				val hash = if (target != null) target.hashCode() else 0
				val scrambled = hash * -862048943
				val probeHash = scrambled xor (scrambled shl 16)
				val hashLow = probeHash and 0x7f
				val mask = contentMap.d
				var probeIndex = (probeHash ushr 7) and mask
				var probeOffset = 0
				var foundIndex = -1
				probe@ while (true) {
					val metadata = contentMap.a
					// Each metadata Long holds eight one-byte slot entries, so slot is probeIndex
					// shr 3 and shift is (probeIndex mod 8) times 8. probeIndex 10 reads word 1
					// from bit 16 and fills the top 16 bits from the low bits of word 2. When
					// shift is 0, (-shift) shr 63 is 0, which masks out the second word; without
					// that mask, shl by 64 would shift by 0 and OR in the whole next word.
					val slot = probeIndex shr 3
					val shift = (probeIndex and 7) shl 3
					val group = (metadata[slot] ushr shift) or ((metadata[slot + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63))
					// All eight metadata bytes of group are tested against hashLow at once, and a
					// flagged high bit marks each candidate byte. Candidates are only confirmed by
					// comparing contentMap.b at that index with target.
					// numberOfTrailingZeros(matches) shr 3 turns the lowest flag into a byte
					// offset (23 gives 2), and matches and (matches - 1) drops that flag before
					// the next candidate.
					val matchBits = (hashLow * 72340172838076673L) xor group
					// -0x7F7F7F7F7F7F7F80L is 0x8080808080808080
					var matches = (matchBits - 72340172838076673L) and matchBits.inv() and -0x7F7F7F7F7F7F7F80L
					while (matches != 0L) {
						val index = (probeIndex + (java.lang.Long.numberOfTrailingZeros(matches) shr 3)) and mask
						if (contentMap.b[index] == target) {
							foundIndex = index
							break@probe
						}
						matches = matches and (matches - 1L)
					}
					// Probing ends without a match when this test on group is non-zero. Otherwise
					// the start moves by a growing stride of 8, then 16, then 24 slots, each
					// wrapped with mask. foundIndex therefore stays -1 unless a confirmed key was
					// met first.
					if ((group and (group.inv() shl 6) and -0x7F7F7F7F7F7F7F80L) != 0L) {
						break
					}
					probeOffset += 8
					probeIndex = (probeIndex + probeOffset) and mask
				}

				// A target missing from contentMap is searched in currentStates with ==. A found
				// position is overwritten with the target value; otherwise the target is appended,
				// so list [A] with new target B becomes [A, B]. contentMap.a() then runs, and
				// every listed state, old ones included, gets a new entry from i0.c_2.c with a V_2
				// capturing transition, animationSpec, that state and content.
				if (foundIndex < 0) {
					composerImpl.R(861052122)
					val iterator = currentStates.listIterator()
					var stateIndex = 0
					while (true) {
						if (!iterator.hasNext()) {
							stateIndex = -1
							break
						}
						if (iterator.next() == targetValue.value) {
							break
						}
						stateIndex++
					}
					if (stateIndex == -1) {
						currentStates.add(targetValue.value)
					} else {
						currentStates.set(stateIndex, targetValue.value)
					}
					contentMap.a()
					val size = currentStates.size
					for (itemIndex in 0 until size) {
						val state = currentStates.get(itemIndex)
						contentMap.i(state, i0.c_2.c(-1426421288, composerImpl, V_2(transition, animationSpec, state, content, 2)))
					}
					composerImpl.q(false)
				} else {
					composerImpl.R(861812273)
					composerImpl.q(false)
				}

				// Emits one container node for all listed states. The E.q_2.e policy, the current
				// locals from m() and the materialized modifier go through a0.d_2.T with the
				// L0.j_2 setters g, f and d. The j setter, for the compound key P, runs only when
				// O is true or H() differs from P. The same sequence recurs for every container
				// built in this document.
				val measurePolicy: N_2 = E.q_2.e(m0.b_2.a, false)
				val compoundKey = composerImpl.P
				val locals: i0_2 = composerImpl.m()
				val materialized = m0.a_2.d(composerImpl, modifier)
				val constructor = L0.j_2.b
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				a0.d_2.T(L0.j_2.g, composerImpl, measurePolicy)
				a0.d_2.T(L0.j_2.f, composerImpl, locals)
				val setCompoundKey = L0.j_2.j
				if (composerImpl.O || composerImpl.H() != compoundKey) {
					de.h_2.y(compoundKey, composerImpl, compoundKey, setCompoundKey)
				}
				a0.d_2.T(L0.j_2.d, composerImpl, materialized)
				composerImpl.R(-187482432)
				// Every listed state runs inside P with the state as its second argument, so each
				// group is identified by the state value rather than by its position. A state
				// without a map entry produces a group that invokes nothing. Each iteration ends
				// with two q(false) calls, one after the inner R group and one after P.
				val stateCount = currentStates.size
				for (itemIndex in 0 until stateCount) {
					val state = currentStates.get(itemIndex)
					composerImpl.P(-1081873445, state)
					val itemContent = contentMap.e(state) as Function2<Any?, Int, *>?
					if (itemContent == null) {
						composerImpl.R(821713034)
					} else {
						composerImpl.R(-1081871785)
						itemContent.invoke(composerImpl, 0)
					}
					composerImpl.q(false)
					composerImpl.q(false)
				}
				composerImpl.q(false)
				composerImpl.q(true)
			} else {
				composerImpl.L()
				resolvedContentKey = contentKey
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = i0.a_2(transition, modifier, animationSpec, resolvedContentKey, content, changed, 2)
			}
		}

		// Shows a popup through l1.j_2.a while the cached menu state allows it. Every full run
		// writes expanded into menuState.c, and the popup is composed while either menuState.b or
		// menuState.c is true, so it stays after expanded turns false for as long as b is true.
		// Defaults apply when bit 0 of changed is clear or x() is true: modifier m0.m_2.a, offset
		// 0, scroll state from C_2.N and properties l1.z_2(14).
		@JvmStatic
		fun dropdownMenu(
			expanded: Boolean,
			onDismissRequest: Function0<*>,
			modifier: m0.m_2?,
			offset: Long,
			scrollState: u0_2?,
			properties: l1.z_2?,
			content: i0.b_2,
			composer: a0.m_2,
			changed: Int
		) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(-2135362555)
			var resolvedModifier = modifier
			var resolvedOffset = offset
			var resolvedScrollState = scrollState
			var resolvedProperties = properties
			// 0x32d80 always supplies bits 7, 10, 13 and 16 of the mask 0x92493. Reaching 599186
			// also needs bit 1, from a false expanded check (value 2) or from changed, plus bits 4
			// and 19 from changed, bit 0 of changed clear, and y() returning true.
			if (((changed or (if (composerImpl.g(expanded)) 4 else 2) or 0x32d80) and 0x92493) == 599186 && composerImpl.y()) {
				composerImpl.L()
			} else {
				composerImpl.N()
				if ((changed and 1) != 0 && !composerImpl.x()) {
					composerImpl.L()
				} else {
					resolvedModifier = m0.m_2.a
					val zero = 0f
					// Packs two floats into one Long, the first in the upper 32 bits and the
					// second in the lower 32. floatToRawIntBits(0f) is 0, so the default offset is
					// 0L.
					resolvedOffset = (java.lang.Float.floatToRawIntBits(zero).toLong() shl 32) or
						(java.lang.Float.floatToRawIntBits(zero).toLong() and 0xffffffffL)
					resolvedScrollState = C_2.N(composerImpl)
					resolvedProperties = l1.z_2(14)
				}
				composerImpl.r()
				var cachedState = composerImpl.H()
				val empty: S_2 = a0.l.a
				if (cachedState === empty) {
					cachedState = y.Q_2(false)
					composerImpl.b0(cachedState)
				}
				val menuState = cachedState as y.Q_2
				menuState.c.value = expanded
				if (!(menuState.b.value as Boolean) && !(menuState.c.value as Boolean)) {
					composerImpl.R(1381689260)
					composerImpl.q(false)
				} else {
					composerImpl.R(1380883942)
					// The transform origin state, starting from W_2 wrapping W_2.b, and the S.D_2
					// callback built over it are each created once. The same state object reaches
					// S.A0_2, together with the offset and the density read from M0.A0_2.f, and
					// also the S.B_2 content.
					var cachedOrigin = composerImpl.H()
					if (cachedOrigin === empty) {
						val unspecified = W_2.b
						cachedOrigin = a0.d_2.M(W_2(unspecified), S_2.f)
						composerImpl.b0(cachedOrigin)
					}
					val transformOrigin = cachedOrigin as Y_2
					val density = composerImpl.k(M0.A0_2.f) as h1.b_2
					var cachedCallback = composerImpl.H()
					if (cachedCallback === empty) {
						cachedCallback = S.D_2(transformOrigin, 0)
						composerImpl.b0(cachedCallback)
					}
					val onPositioned = cachedCallback as Function2<*, *, *>
					l1.j_2.a(
						S.A0_2(resolvedOffset, density, onPositioned), onDismissRequest, resolvedProperties,
						i0.c_2.c(-47803778, composerImpl, S.B_2(menuState, transformOrigin, resolvedScrollState, resolvedModifier, content)),
						composerImpl, 3504, 0
					)
					composerImpl.q(false)
				}
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = S.C_2(expanded, onDismissRequest, resolvedModifier, resolvedOffset, resolvedScrollState, resolvedProperties, content, changed)
			}
		}

		// 0x6db0 fills bits 4, 5, 7, 8, 10, 11, 13 and 14 for the four slots after onClick.
		// Reaching 74898 under mask 0x12493 therefore also needs bit 1 (a false onClick check or
		// changed), bit 16 from changed, and bit 0 clear. A full run gives Q0_2.b only onClick,
		// the padding P0_2.a and content; modifier, enabled and contentPadding become m0.m_2.a,
		// true and P0_2.a, the values kept in scope.d.
		@JvmStatic
		fun menuButton(
			onClick: Function0<*>,
			modifier: m0.m_2?,
			enabled: Boolean,
			contentPadding: q0_2?,
			content: Function3<*, *, *, *>,
			composer: a0.m_2,
			changed: Int
		) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(-1988562892)
			val dirty = (if (composerImpl.h(onClick)) 4 else 2) or changed or 0x6db0
			var resolvedModifier = modifier
			var resolvedEnabled = enabled
			var resolvedPadding = contentPadding
			if ((0x12493 and dirty) == 74898 && composerImpl.y()) {
				composerImpl.L()
			} else {
				resolvedModifier = m0.m_2.a
				resolvedPadding = P0_2.a
				Q0_2.b(onClick, resolvedPadding, content, composerImpl, 0x7fffe and dirty)
				resolvedEnabled = true
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = S.E_2(onClick, resolvedModifier, resolvedEnabled, resolvedPadding, content, changed)
			}
		}

		// Places content in a popup positioned by R.k_2, which captures alignment and handleState.
		// The popup uses properties l1.z_2(false, Inherit, false) and no dismiss function. The
		// flags shift the content slot from bits 7 to 9 up to bits 10 to 12: a content slot of 256
		// becomes 0x800 after shl 3.
		@JvmStatic
		fun selectionHandlePopup(handleState: R.l, alignment: m0.c_2, content: i0.b_2, composer: a0.m_2, changed: Int) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(476043083)
			var dirty = if ((changed and 6) == 0) {
				(if (if ((changed and 8) == 0) composerImpl.f(handleState) else composerImpl.h(handleState)) 4 else 2) or changed
			} else {
				changed
			}
			if ((changed and 0x30) == 0) {
				dirty = dirty or if (composerImpl.f(alignment)) 32 else 16
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or if (composerImpl.h(content)) 256 else 128
			}
			if ((dirty and 0x93) == 146 && composerImpl.y()) {
				composerImpl.L()
			} else {
				// The provider is rebuilt when the alignment slot reads 32 or when the handleState
				// slot reads 4. By De Morgan, the second term is also true when bit 8 is set and
				// f(handleState) returns true.
				val invalid = ((dirty and 0x70) == 32) or
					!((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composerImpl.f(handleState)))
				var positionProvider = composerImpl.H()
				if (invalid || positionProvider === a0.l.a) {
					positionProvider = R.k_2(alignment, handleState)
					composerImpl.b0(positionProvider)
				}
				l1.j_2.a(
					positionProvider as R.k_2, null, l1.z_2(false, l1.A_2.Inherit, false), content, composerImpl,
					((dirty shl 3) and 0x1c00) or 0x180, 2
				)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = A.a_2(changed, 5, handleState, alignment, content)
			}
		}

		// Builds the click function Uf.c_2 over onClick once and reuses it until the onClick slot
		// reads 256, that is, until h(onClick) returned true; changes to viewState or modifier
		// alone keep it. The content, Ac.l over viewState with tag 12, and a modifier derived from
		// modifier with 16f and 12f are passed to a.a_2.c. Skip needs bits 1, 4 and 7 set, which
		// false checks supply, and bit 0 clear.
		@JvmStatic
		fun clickableItem(modifier: m0.p_2, viewState: Zf.a_2, onClick: Function0<*>, composer: a0.m_2, changed: Int) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(-350855286)
			val dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed or
				(if (composerImpl.h(viewState)) 32 else 16) or (if (composerImpl.h(onClick)) 256 else 128)
			if ((dirty and 0x93) == 146 && composerImpl.y()) {
				composerImpl.L()
			} else {
				val padded = androidx.compose.foundation.layout.a_2.l(modifier, 16f, 12f)
				composerImpl.R(1721800226)
				val invalid = (dirty and 0x380) == 256
				var cachedClick = composerImpl.H()
				if (invalid || cachedClick === a0.l.a) {
					cachedClick = Uf.c_2(1, onClick)
					composerImpl.b0(cachedClick)
				}
				val clickAction = cachedClick as Function0<*>
				composerImpl.q(false)
				a.a_2.c(padded, 0.0f, false, clickAction, i0.c_2.c(-1071112506, composerImpl, Ac.l(viewState, 12)), composerImpl, 24576, 6)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Ac.h_2(changed, 19, modifier, viewState, onClick)
			}
		}

		// The bits of defaults mark parameters to replace: 4 modifier, 8 alignment, 0x10
		// contentScale, 0x20 alpha, 0x40 colorFilter. A marked parameter's slot is forced to both
		// bits, and on a full run it becomes m0.m_2.a, m0.b_2.e, J0.i_2.b, 1.0f or null.
		// emptyWorkoutPlaceholder passes 120 (8 + 16 + 32 + 64), so its modifier is used while
		// alignment, scale, alpha and filter fall back.
		@JvmStatic
		fun image(
			painter: y0.b_2,
			contentDescription: String?,
			modifier: m0.p_2,
			alignment: m0.g_2?,
			contentScale: J0.j_2?,
			alpha: Float,
			colorFilter: t0.n_2?,
			composer: a0.m_2,
			changed: Int,
			defaults: Int
		) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(1142754848)
			var dirty = (if (composerImpl.h(painter)) 4 else 2) or changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or if (composerImpl.f(contentDescription)) 32 else 16
			}
			val modifierDefault = defaults and 4
			var resolvedModifier = modifier
			if (modifierDefault != 0) {
				dirty = dirty or 0x180
			} else if ((changed and 0x180) == 0) {
				dirty = dirty or if (composerImpl.f(modifier)) 256 else 128
			}
			val alignmentDefault = defaults and 8
			var resolvedAlignment = alignment
			var dirtyWithAlignment = if (alignmentDefault != 0) {
				dirty or 0xc00
			} else {
				dirty or (if (composerImpl.f(alignment)) 2048 else 1024)
			}
			val contentScaleDefault = defaults and 0x10
			var resolvedContentScale = contentScale
			if (contentScaleDefault != 0) {
				dirtyWithAlignment = dirtyWithAlignment or 0x6000
			} else if ((changed and 0x6000) == 0) {
				dirtyWithAlignment = dirtyWithAlignment or if (composerImpl.f(contentScale)) 16384 else 8192
			}
			val alphaDefault = defaults and 0x20
			var resolvedAlpha = alpha
			val dirtyWithAlpha = if (alphaDefault != 0) {
				dirtyWithAlignment or 0x30000
			} else {
				dirtyWithAlignment or (if (composerImpl.c(alpha)) 131072 else 65536)
			}
			val colorFilterDefault = defaults and 0x40
			var resolvedColorFilter = colorFilter
			val fullDirty = if (colorFilterDefault != 0) {
				dirtyWithAlpha or 0x180000
			} else {
				dirtyWithAlpha or (if (composerImpl.f(colorFilter)) 1048576 else 524288)
			}
			if ((fullDirty and 0x92493) == 599186 && composerImpl.y()) {
				composerImpl.L()
			} else {
				var semantics: m0.p_2 = m0.m_2.a
				if (modifierDefault != 0) {
					resolvedModifier = semantics
				}
				if (alignmentDefault != 0) {
					resolvedAlignment = m0.b_2.e
				}
				if (contentScaleDefault != 0) {
					resolvedContentScale = J0.i_2.b
				}
				if (alphaDefault != 0) {
					resolvedAlpha = 1.0f
				}
				if (colorFilterDefault != 0) {
					resolvedColorFilter = null
				}
				// Semantics are added only for a non-null contentDescription. The A2.i_2 object
				// built from it is rebuilt when the description slot reads 32 and otherwise
				// reused, then applied on top of m0.m_2.a through S0.m_2.a.
				if (contentDescription != null) {
					composerImpl.R(1040258775)
					val invalid = (fullDirty and 0x70) == 32
					var cachedSemantics = composerImpl.H()
					if (invalid || cachedSemantics === a0.l.a) {
						cachedSemantics = A2.i_2(contentDescription, 14)
						composerImpl.b0(cachedSemantics)
					}
					semantics = S0.m_2.a(semantics, false, cachedSemantics as Function1<*, *>)
					composerImpl.q(false)
				} else {
					composerImpl.R(1040398089)
					composerImpl.q(false)
				}
				// The painter modifier from androidx.compose.ui.draw.a_2.d wraps X2.v_2.n of the
				// resolved modifier combined with semantics, using the resolved alignment, scale,
				// alpha and filter. That chain is materialized onto a container node with the
				// P_2.a policy.
				val painted = androidx.compose.ui.draw.a_2.d(
					X2.v_2.n(resolvedModifier.k(semantics)), painter, resolvedAlignment, resolvedContentScale,
					resolvedAlpha, resolvedColorFilter, 2
				)
				val measurePolicy = P_2.a
				val compoundKey = composerImpl.P
				val materialized = m0.a_2.d(composerImpl, painted)
				val locals: i0_2 = composerImpl.m()
				val constructor = L0.j_2.b
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				a0.d_2.T(L0.j_2.g, composerImpl, measurePolicy)
				a0.d_2.T(L0.j_2.f, composerImpl, locals)
				a0.d_2.T(L0.j_2.d, composerImpl, materialized)
				val setCompoundKey = L0.j_2.j
				if (composerImpl.O || composerImpl.H() != compoundKey) {
					de.h_2.y(compoundKey, composerImpl, compoundKey, setCompoundKey)
				}
				composerImpl.q(true)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = z.Q_2(painter, contentDescription, resolvedModifier, resolvedAlignment, resolvedContentScale, resolvedAlpha, resolvedColorFilter, changed, defaults)
			}
		}

		// Converts imageVector through z0.b_2.c and forwards it to image with modifier m0.m_2.a,
		// alignment m0.b_2.e, scale J0.i_2.b and alpha 1.0f. defaults is 0, so these explicit
		// values are used, and they equal the ones image would pick as defaults; changed is 56.
		@JvmStatic
		fun vectorImage(imageVector: z0.f_2, contentDescription: String?, colorFilter: t0.n_2?, composer: a0.m_2) {
			val modifier = m0.m_2.a
			val alignment = m0.b_2.e
			val contentScale: U = J0.i_2.b
			image(z0.b_2.c(imageVector, composer), contentDescription, modifier, alignment, contentScale, 1.0f, colorFilter, composer, 56, 0)
		}

		// Builds a lazy layout. The slot the code names reverse is always checked with false.
		// Defaults bits 0x100, 0x200, 0x400 and 0x800 mark horizontalAlignment,
		// verticalArrangement, verticalAlignment and horizontalArrangement, and each marked one
		// resolves to null. The item provider, semantics state, scope holder, measure policy and
		// beyond-bounds state are stored across runs and rebuilt only when their captured inputs
		// are flagged. H.M_2.a then combines the provider, a modifier chain and the policy.
		@JvmStatic
		fun lazyGridLayout(
			modifier: m0.p_2,
			state: F.D_2,
			contentPadding: q0_2,
			isVertical: Boolean,
			flingBehavior: a0_2,
			userScrollEnabled: Boolean,
			horizontalAlignment: m0.e_2?,
			verticalArrangement: E.i_2?,
			verticalAlignment: m0.f_2?,
			horizontalArrangement: E.g_2?,
			content: Function1<*, *>,
			composer: a0.m_2,
			changed: Int,
			changed1: Int,
			defaults: Int
		) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(620764179)
			var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or if (composerImpl.f(state)) 32 else 16
			}
			val unchangedBit = 128
			if ((changed and 0x180) == 0) {
				dirty = dirty or if (composerImpl.f(contentPadding)) 256 else 128
			}
			if ((changed and 0xc00) == 0) {
				dirty = dirty or if (composerImpl.g(false)) 2048 else 1024
			}
			if ((changed and 0x6000) == 0) {
				dirty = dirty or if (composerImpl.g(isVertical)) 16384 else 8192
			}
			if ((0x30000 and changed) == 0) {
				dirty = dirty or if (composerImpl.f(flingBehavior)) 131072 else 65536
			}
			if ((changed and 0x180000) == 0) {
				dirty = dirty or if (composerImpl.g(userScrollEnabled)) 1048576 else 524288
			}
			var fullDirty = dirty or 0xc00000
			val horizontalAlignmentDefault = defaults and 0x100
			if (horizontalAlignmentDefault != 0) {
				fullDirty = dirty or 0x6c00000
			} else if ((changed and 0x6000000) == 0) {
				fullDirty = fullDirty or if (composerImpl.f(horizontalAlignment)) 67108864 else 33554432
			}
			val verticalArrangementDefault = defaults and 0x200
			if (verticalArrangementDefault != 0) {
				fullDirty = fullDirty or 0x30000000
			} else if ((changed and 0x30000000) == 0) {
				fullDirty = fullDirty or if (composerImpl.f(verticalArrangement)) 536870912 else 268435456
			}
			val verticalAlignmentDefault = defaults and 0x400
			// Parameters after verticalArrangement overflow into changed1: verticalAlignment uses
			// its bits 1 to 3, horizontalArrangement bits 4 to 6, and content bits 7 to 9.
			var dirty1 = if (verticalAlignmentDefault != 0) {
				changed1 or 6
			} else if ((changed1 and 6) == 0) {
				changed1 or (if (composerImpl.f(verticalAlignment)) 4 else 2)
			} else {
				changed1
			}
			val horizontalArrangementDefault = defaults and 0x800
			if (horizontalArrangementDefault != 0) {
				dirty1 = dirty1 or 0x30
			} else if ((changed1 and 0x30) == 0) {
				dirty1 = dirty1 or if (composerImpl.f(horizontalArrangement)) 32 else 16
			}
			val fullDirty1 = if ((changed1 and 0x180) == 0) dirty1 or (if (composerImpl.h(content)) 256 else unchangedBit) else dirty1
			val resolvedHorizontalAlignment: m0.e_2?
			val resolvedVerticalAlignment: m0.f_2?
			val resolvedHorizontalArrangement: E.g_2?
			val resolvedVerticalArrangement: E.i_2?
			if ((fullDirty and 0x12492493) == 306783378 && (fullDirty1 and 0x93) == 146 && composerImpl.y()) {
				composerImpl.L()
				resolvedHorizontalAlignment = horizontalAlignment
				resolvedVerticalAlignment = verticalAlignment
				resolvedHorizontalArrangement = horizontalArrangement
				resolvedVerticalArrangement = verticalArrangement
			} else {
				resolvedHorizontalAlignment = if (horizontalAlignmentDefault != 0) null else horizontalAlignment
				resolvedVerticalArrangement = if (verticalArrangementDefault != 0) null else verticalArrangement
				resolvedVerticalAlignment = if (verticalAlignmentDefault != 0) null else verticalAlignment
				resolvedHorizontalArrangement = if (horizontalArrangementDefault == 0) horizontalArrangement else null
				// stateBits moves the state slot (bits 4 to 6) down to bits 1 to 3, so a state
				// slot of 32 becomes 4. providerBits adds changed1's content slot at bits 4 to 6.
				val stateBits = (fullDirty shr 3) and 0xe
				val providerBits = stateBits or ((fullDirty1 shr 3) and 0x70)
				val latestContent = a0.d_2.P(content, composerImpl)
				val changedFlag = 1
				// Three-way test on the slot: 4 forces a rebuild, 2 and 6 rule it out without
				// calling f(state), and 0 leaves the decision to f(state). For 0, (0 xor 6) is 6,
				// which is above 4, so f runs. Content changes alone never trigger a rebuild here,
				// because only the state slot is tested.
				val providerInvalid = (((providerBits and 0xe) xor 6) > 4 && composerImpl.f(state)) || (providerBits and 6) == 4
				var cachedProvider = composerImpl.H()
				val empty: S_2 = a0.l.a
				if (providerInvalid || cachedProvider === empty) {
					val intervals = F.c_2()
					// Both int states start at Integer.MAX_VALUE. content first goes through
					// a0.d_2.P, and the provider state built with policy S_2.d captures that
					// result together with state and the intervals object.
					intervals.a = a0.d_2.L(Integer.MAX_VALUE)
					intervals.b = a0.d_2.L(Integer.MAX_VALUE)
					val valueClass = R0_2::class.java
					val policy = S_2.d
					val contentState = a0.d_2.F(F.m_2(latestContent, 0), policy)
					val providerState = a0.d_2.F(A2.j_2(contentState, state, intervals, 2), policy)
					cachedProvider = F.l(0, 0, valueClass, providerState, "value", "getValue()Ljava/lang/Object;")
					composerImpl.b0(cachedProvider)
				}
				val itemProvider = cachedProvider as Na.s_2
				// semanticsBits moves isVertical's slot (bits 13 to 15) down by 9 into bits 4 to
				// 6, so 16384 becomes 32. F.d_2 is rebuilt when the state test says so or when
				// that slot reads 32. Values 16 and 48 rule the slot out without calling g, and 0
				// leaves it to g(isVertical).
				val semanticsBits = stateBits or ((fullDirty shr 9) and 0x70)
				val semanticsStateChanged = (((semanticsBits and 0xe) xor 6) > 4 && composerImpl.f(state)) || (semanticsBits and 6) == 4
				val semanticsInvalid = ((((semanticsBits and 0x70) xor 0x30) > 32 && composerImpl.g(isVertical)) || (semanticsBits and 0x30) == 32) or
					semanticsStateChanged
				var cachedSemantics = composerImpl.H()
				if (semanticsInvalid || cachedSemantics === empty) {
					cachedSemantics = F.d_2(state, isVertical, 0)
					composerImpl.b0(cachedSemantics)
				}
				val semanticState = cachedSemantics as g0_2
				// The scope holder is created once from a0.d_2.A and never rebuilt, so every later
				// measure policy receives the same coroutine scope.
				var cachedScope = composerImpl.H()
				if (cachedScope === empty) {
					val coroutineScope = a0.d_2.A(composerImpl)
					val scopeHolder = a0.x_2(coroutineScope)
					composerImpl.b0(scopeHolder)
					cachedScope = scopeHolder
				}
				val coroutineScope = (cachedScope as a0.x_2).a
				val graphicsContext = composerImpl.k(M0.A0_2.e) as t0.B_2
				// animationsEnabled is the negation of the Boolean read from M0.A0_2.t.
				val animationsEnabled = !(composerImpl.k(M0.A0_2.t) as Boolean)
				// policyDirty rearranges the slots so that each input of F.q_2 can be tested with
				// its own mask. state, contentPadding, reverse, isVertical and verticalArrangement
				// keep their positions. horizontalAlignment moves from bits 25 to 27 down to 19 to
				// 21 (0xe000000 shr 6 is 0x380000). verticalAlignment and horizontalArrangement
				// come from changed1 shifted up by 21 (0xe to 0x1c00000, 0x70 to 0xe000000).
				val shiftedDirty = fullDirty shr 6
				val shiftedDirty1 = fullDirty1 shl 21
				val policyDirty = (fullDirty and 0xfff0) or (shiftedDirty and 0x70000) or (shiftedDirty and 0x380000) or
					(shiftedDirty1 and 0x1c00000) or (shiftedDirty1 and 0xe000000) or (fullDirty and 0x70000000)
				val reverseBits = fullDirty and 0x1c00
				// The same three-way test as the provider, scaled to each slot. For the state
				// slot, 0x20 forces true, 0x10 and 0x30 give false without a call, and 0 gives (0
				// xor 0x30) = 48 > 32, so f(state) decides.
				val stateChanged = (((policyDirty and 0x70) xor 0x30) > 32 && composerImpl.f(state)) || (policyDirty and 0x30) == 32
				val paddingChanged = (((policyDirty and 0x380) xor 0x180) > 256 && composerImpl.f(contentPadding)) || (policyDirty and 0x180) == 256
				val reverseChanged = (((policyDirty and 0x1c00) xor 0xc00) > 2048 && composerImpl.g(false)) || (policyDirty and 0xc00) == 2048
				val orientationChanged = (((0xe000 and policyDirty) xor 0x6000) > 16384 && composerImpl.g(isVertical)) || (policyDirty and 0x6000) == 16384
				val horizontalAlignmentChanged = (((policyDirty and 0x380000) xor 0x180000) > 1048576 && composerImpl.f(resolvedHorizontalAlignment)) || (policyDirty and 0x180000) == 1048576
				val verticalAlignmentChanged = (((policyDirty and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.f(resolvedVerticalAlignment)) || (policyDirty and 0xc00000) == 8388608
				val horizontalArrangementChanged = (((policyDirty and 0xe000000) xor 0x6000000) > 67108864 && composerImpl.f(resolvedHorizontalArrangement)) || (policyDirty and 0x6000000) == 67108864
				val layoutChanged = stateChanged or paddingChanged or reverseChanged or orientationChanged or
					horizontalAlignmentChanged or verticalAlignmentChanged or horizontalArrangementChanged
				// The policy is also rebuilt whenever f(graphicsContext) or g(animationsEnabled)
				// returns true, since neither value has a slot of its own in changed.
				val policyInvalid = ((((0x70000000 and policyDirty) xor 0x30000000) > 536870912 && composerImpl.f(resolvedVerticalArrangement)) || (policyDirty and 0x30000000) == 536870912) or
					layoutChanged or composerImpl.f(graphicsContext) or composerImpl.g(animationsEnabled)
				var cachedPolicy = composerImpl.H()
				if (policyInvalid || cachedPolicy === empty) {
					val measurePolicy = F.q_2(
						state, isVertical, contentPadding, itemProvider, resolvedVerticalArrangement, resolvedHorizontalArrangement,
						animationsEnabled, coroutineScope, graphicsContext, resolvedHorizontalAlignment, resolvedVerticalAlignment
					)
					composerImpl.b0(measurePolicy)
					cachedPolicy = measurePolicy
				}
				val measurePolicy = cachedPolicy as Function2<*, *, *>
				val orientation = if (isVertical) B.f0_2.Vertical else B.f0_2.Horizontal
				val semanticsModifier = androidx.compose.foundation.lazy.layout.c_2.a(
					modifier.k(state.l_2).k(state.m), itemProvider, semanticState, orientation, userScrollEnabled
				)
				// beyondBoundsBits brings bits 22 to 24 of fullDirty down to bits 4 to 6. The
				// constant 0xc00000 set earlier arrives as 0x30, and (0x30 xor 0x30) is 0, so the
				// count term is false without calling d(0), and F.e_2 then depends on the state
				// test or an empty stored value.
				val beyondBoundsBits = stateBits or ((fullDirty shr 18) and 0x70)
				val beyondBoundsStateChanged = (((beyondBoundsBits and 0xe) xor 6) > 4 && composerImpl.f(state)) || (beyondBoundsBits and 6) == 4
				val beyondBoundsCountChanged = !(((beyondBoundsBits and 0x70) xor 0x30) <= 32 || !composerImpl.d(0)) && changedFlag != 0
				var cachedBeyondBounds = composerImpl.H()
				if ((beyondBoundsStateChanged or beyondBoundsCountChanged) || cachedBeyondBounds === empty) {
					cachedBeyondBounds = F.e_2(state)
					composerImpl.b0(cachedBeyondBounds)
				}
				val beyondBoundsState = cachedBeyondBounds as F.e_2
				val layoutDirection = composerImpl.k(M0.A0_2.l) as h1.k_2
				// The modifier chain is built inside out. First the semantics modifier over
				// modifier plus state.l_2 and state.m; then H.M_2.m with the beyond-bounds state,
				// state.o, the layout direction and the orientation; then .k(state.n.k); then
				// Y_2.G adding flingBehavior and state.g. The flags for H.M_2.m keep the reverse
				// and userScrollEnabled slots at their positions.
				H.M_2.a(
					itemProvider,
					com.sun.jna.Y_2.G(
						H.M_2.m(
							semanticsModifier, beyondBoundsState, state.o, layoutDirection, orientation, userScrollEnabled,
							composerImpl, 0x200 or reverseBits or (fullDirty and 0x380000)
						).k(state.n.k),
						state, orientation, userScrollEnabled, flingBehavior, state.g, null, composerImpl, 64
					),
					state.p, measurePolicy, composerImpl, 0
				)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = F.n_2(
					modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled, resolvedHorizontalAlignment,
					resolvedVerticalArrangement, resolvedVerticalAlignment, resolvedHorizontalArrangement, content,
					changed, changed1, defaults
				)
			}
		}

		// Wraps Ac.t_2 over entry, tag 2, in a composable lambda and passes it with holder.b, cast
		// to S5.h_2, to C_2.b. overlayDestinationContent differs only in lambda tag 4 and the tag
		// 3 stored in scope.d instead of 1. Skipping needs bit 0 clear and bits 1 and 4 set, which
		// false h() results on entry and holder supply.
		@JvmStatic
		fun destinationContent(entry: x2.C_2, holder: s6.i_2, composer: a0.m_2, changed: Int) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(813722459)
			if ((((if (composerImpl.h(entry)) 4 else 2) or changed or (if (composerImpl.h(holder)) 32 else 16)) and 0x13) == 18 && composerImpl.y()) {
				composerImpl.L()
			} else {
				val content = i0.c_2.c(-2120887745, composerImpl, Ac.t_2(entry, 2))
				C_2.b(null, holder.b as S5.h_2, content, composerImpl, 448)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Vf.c_2(entry, holder, changed, 1)
			}
		}

		// Collects the state the drawer needs and hands it to N9.a_2.c with content built by
		// Se.f_2. Defaults bits 0x10 and 0x20 replace onSelect and onOpenChange with Ac.s_2(8) and
		// Mc.g_2(11), each created once. Geometry depends only on menuOpen: when open, width is
		// 0.6 of screenWidthDp, corner 32 and padding 16; when closed, all three are 0. A 400 dp
		// configuration gives width 240.
		@JvmStatic
		fun menuDrawer(
			selectedIndex: Int,
			menuOpen: Boolean,
			appVersion: String,
			enabled: Boolean,
			onSelect: Function1<*, *>?,
			onOpenChange: Function1<*, *>?,
			content: i0.b_2,
			composer: a0.m_2,
			changed: Int,
			defaults: Int
		) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(1072937332)
			var dirty = if ((changed and 6) == 0) (if (composerImpl.d(selectedIndex)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or if (composerImpl.g(menuOpen)) 32 else 16
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or if (composerImpl.f(appVersion)) 256 else 128
			}
			if ((changed and 0xc00) == 0) {
				dirty = dirty or if (composerImpl.g(enabled)) 2048 else 1024
			}
			val onSelectDefault = defaults and 0x10
			var resolvedOnSelect = onSelect
			if (onSelectDefault != 0) {
				dirty = dirty or 0x6000
			} else if ((changed and 0x6000) == 0) {
				dirty = dirty or if (composerImpl.h(onSelect)) 16384 else 8192
			}
			val onOpenChangeDefault = defaults and 0x20
			var resolvedOnOpenChange = onOpenChange
			if (onOpenChangeDefault != 0) {
				dirty = dirty or 0x30000
			} else if ((0x30000 and changed) == 0) {
				dirty = dirty or if (composerImpl.h(onOpenChange)) 131072 else 65536
			}
			if ((dirty and 0x92493) == 599186 && composerImpl.y()) {
				composerImpl.L()
			} else {
				val empty: S_2 = a0.l.a
				if (onSelectDefault != 0) {
					composerImpl.R(316061771)
					var cachedSelect = composerImpl.H()
					if (cachedSelect === empty) {
						cachedSelect = Ac.s_2(8)
						composerImpl.b0(cachedSelect)
					}
					resolvedOnSelect = cachedSelect as Function1<*, *>
					composerImpl.q(false)
				}
				if (onOpenChangeDefault != 0) {
					composerImpl.R(316063051)
					var cachedOpenChange = composerImpl.H()
					if (cachedOpenChange === empty) {
						cachedOpenChange = Mc.g_2(11)
						composerImpl.b0(cachedOpenChange)
					}
					resolvedOnOpenChange = cachedOpenChange as Function1<*, *>
					composerImpl.q(false)
				}
				// closeAction is created anew on every full run, is not stored through b0(), and
				// reaches Se.f_2 next to the other captures.
				val closeAction = kotlin.jvm.internal.u_2()
				var cachedScope = composerImpl.H()
				if (cachedScope === empty) {
					val coroutineScope = a0.d_2.A(composerImpl)
					val scopeHolder = a0.x_2(coroutineScope)
					composerImpl.b0(scopeHolder)
					cachedScope = scopeHolder
				}
				val coroutineScope = (cachedScope as a0.x_2).a
				val destinations = listOf(
					Re.MenuDestination.HOME, Re.MenuDestination.WORKOUT_HISTORY, Re.MenuDestination.MEASUREMENTS,
					Re.MenuDestination.EXERCISES, Re.MenuDestination.NOTEBOOK, Re.MenuDestination.CALCULATOR,
					Re.MenuDestination.SETTINGS
				)
				val screenWidth = (composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat() * 0.6
				val drawerWidth = if (menuOpen) screenWidth.toFloat() else 0f
				val cornerRadius = if (menuOpen) 32f else 0f
				val drawerPadding = if (menuOpen) 16f else 0f
				val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
				val spring = y.l0_2(0.75f, 400.0f, null)
				composerImpl.R(-1003410150)
				composerImpl.R(212064437)
				// Six objects are created once and then reused: two nullable states with policy
				// S_2.f, an n1.i_2 with e set to true, a Unit state with policy S_2.c, a z0_2
				// whose a starts as n1.a_2.Unknown, and a channel from j_2.b(-1, 6, null). Each of
				// them goes both to N9.a_2.c and into the Se.f_2 content, so both sides share the
				// same instances.
				var cachedFirst = composerImpl.H()
				val structuralPolicy = S_2.f
				if (cachedFirst === empty) {
					cachedFirst = a0.d_2.M(null, structuralPolicy)
					composerImpl.b0(cachedFirst)
				}
				val firstState = cachedFirst as Y_2
				var cachedSecond = composerImpl.H()
				if (cachedSecond === empty) {
					cachedSecond = a0.d_2.M(null, structuralPolicy)
					composerImpl.b0(cachedSecond)
				}
				val secondState = cachedSecond as Y_2
				var cachedNestedScroll = composerImpl.H()
				if (cachedNestedScroll === empty) {
					val nestedScroll = n1.i_2()
					cachedNestedScroll = nestedScroll
					nestedScroll.e = true
					composerImpl.b0(cachedNestedScroll)
				}
				val nestedScroll = cachedNestedScroll as n1.i_2
				var cachedTrigger = composerImpl.H()
				if (cachedTrigger === empty) {
					cachedTrigger = a0.d_2.M(Unit, S_2.c)
					composerImpl.b0(cachedTrigger)
				}
				val trigger = cachedTrigger as Y_2
				var cachedDrag = composerImpl.H()
				if (cachedDrag === empty) {
					val dragState = z0_2()
					cachedDrag = dragState
					dragState.a = n1.a_2.Unknown
					composerImpl.b0(cachedDrag)
				}
				val dragState = cachedDrag as z0_2
				var cachedChannel = composerImpl.H()
				if (cachedChannel === empty) {
					cachedChannel = j_2.b(-1, 6, null)
					composerImpl.b0(cachedChannel)
				}
				val channel = cachedChannel as bc.i_2
				N9.a_2.c(
					firstState, secondState, spring, channel, trigger, dragState, fillMaxSize,
					i0.c_2.c(
						-74958949, composerImpl,
						Se.f_2(
							trigger, dragState, nestedScroll, channel, firstState, secondState, drawerPadding, cornerRadius,
							drawerWidth, menuOpen, appVersion, destinations, selectedIndex, resolvedOnSelect, coroutineScope,
							resolvedOnOpenChange, enabled, closeAction, content
						)
					),
					composerImpl, 906256822
				)
				composerImpl.q(false)
				composerImpl.q(false)
			}
			// The stored object gets resolvedOnSelect and resolvedOnOpenChange, which hold the
			// cached default functions when the defaults bits were set, along with the original
			// defaults value.
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Se.e_2(selectedIndex, menuOpen, appVersion, enabled, resolvedOnSelect, resolvedOnOpenChange, content, changed, defaults)
			}
		}

		// Owns the menu's state: an int state for the selected index, starting at 0, and a boolean
		// state for openness, starting false, both created once. The effect Se.g_2 captures
		// menuManager and the open state, is rebuilt when the menuManager slot reads 4, and is
		// passed to a0.d_2.f with the current open value.
		@JvmStatic
		fun menuScaffold(
			menuManager: Qe.MenuManager,
			systemUiController: V5.a_2,
			appVersion: String,
			enabled: Boolean,
			content: i0.b_2,
			composer: a0.m_2,
			changed: Int
		) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(1575329098)
			val dirty = changed or (if (composerImpl.f(menuManager)) 4 else 2) or (if (composerImpl.f(systemUiController)) 32 else 16) or
				(if (composerImpl.f(appVersion)) 256 else 128) or (if (composerImpl.g(enabled)) 2048 else 1024)
			if ((dirty and 0x2493) == 9362 && composerImpl.y()) {
				composerImpl.L()
			} else {
				composerImpl.R(316027466)
				var cachedIndex = composerImpl.H()
				val empty: S_2 = a0.l.a
				if (cachedIndex === empty) {
					cachedIndex = a0.d_2.L(0)
					composerImpl.b0(cachedIndex)
				}
				val selectedIndex = cachedIndex as c0_2
				var cachedOpen = Ac.a_2.j(316029259, composerImpl, false)
				if (cachedOpen === empty) {
					cachedOpen = a0.d_2.M(false, S_2.f)
					composerImpl.b0(cachedOpen)
				}
				val menuOpen = cachedOpen as Y_2
				composerImpl.q(false)
				val isOpen = menuOpen.value as Boolean
				composerImpl.R(316031536)
				val invalid = (dirty and 0xe) == 4
				var cachedEffect = composerImpl.H()
				if (invalid || cachedEffect === empty) {
					cachedEffect = Se.g_2(menuManager, menuOpen, null)
					composerImpl.b0(cachedEffect)
				}
				val effect = cachedEffect as Function2<*, *, *>
				composerImpl.q(false)
				a0.d_2.f(effect, composerImpl, isOpen)
				// H7.b_2.x receives the PRIMARY values of Pc.b_2 and Pc.a_2 while the menu is open
				// and DEFAULT otherwise. (dirty shr 3) and 0xe moves systemUiController's slot
				// from bits 4 to 6 into the first slot, so 32 becomes 4.
				H7.b_2.x(
					systemUiController,
					if (menuOpen.value as Boolean) Pc.b_2.PRIMARY else Pc.b_2.DEFAULT,
					if (menuOpen.value as Boolean) Pc.a_2.PRIMARY else Pc.a_2.DEFAULT,
					composerImpl, (dirty shr 3) and 0xe
				)
				val currentIndex = selectedIndex.i()
				val openNow = menuOpen.value as Boolean
				composerImpl.R(316052102)
				var cachedSelect = composerImpl.H()
				if (cachedSelect === empty) {
					// onSelect and onOpenChange capture only the index and open state objects,
					// which are themselves created once, so both functions are built once without
					// any invalidation check.
					cachedSelect = Gc.v_2(selectedIndex, 2)
					composerImpl.b0(cachedSelect)
				}
				val onSelect = cachedSelect as Function1<*, *>
				var cachedOpenChange = Ac.a_2.j(316053756, composerImpl, false)
				if (cachedOpenChange === empty) {
					cachedOpenChange = Af.e_2(menuOpen, 8)
					composerImpl.b0(cachedOpenChange)
				}
				val onOpenChange = cachedOpenChange as Function1<*, *>
				composerImpl.q(false)
				// appVersion and enabled keep their slots because they are the third and fourth
				// parameters of menuDrawer as well. 0x1b6000 fills the onSelect, onOpenChange and
				// content slots, while selectedIndex and menuOpen get empty slots and are checked
				// inside. defaults 0 makes menuDrawer use the supplied functions.
				menuDrawer(
					currentIndex, openNow, appVersion, enabled, onSelect, onOpenChange,
					i0.c_2.c(1670486014, composerImpl, Ac.l(content, 8)), composerImpl,
					(dirty and 0x380) or 0x1b6000 or (dirty and 0x1c00), 0
				)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Se.d_2(menuManager, systemUiController, appVersion, enabled, content, changed)
			}
		}

		// Picks the handle's side and builds its semantics, then delegates to
		// selectionHandlePopup. The minTouchTargetSize slot is always forced to 0x2000 and cleared
		// again with 0xe000.inv() before use. On the defaults path, when bit 0 of changed is clear
		// or x() is true, the size is replaced by a fixed Long constant.
		@JvmStatic
		fun selectionHandle(
			handleState: R.l,
			isStartHandle: Boolean,
			direction: f1.h_2,
			handlesCrossed: Boolean,
			minTouchTargetSize: Long,
			modifier: m0.p_2,
			composer: a0.m_2,
			changed: Int
		) {
			val trueValue = true
			val composerImpl = composer as a0.q_2
			composerImpl.T(-843755800)
			var dirty = if ((changed and 6) == 0) {
				(if (if ((changed and 8) == 0) composerImpl.f(handleState) else composerImpl.h(handleState)) 4 else 2) or changed
			} else {
				changed
			}
			if ((changed and 0x30) == 0) {
				dirty = dirty or if (composerImpl.g(isStartHandle)) 32 else 16
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or if (composerImpl.f(direction)) 256 else 128
			}
			if ((changed and 0xc00) == 0) {
				dirty = dirty or if (composerImpl.g(handlesCrossed)) 2048 else 1024
			}
			if ((changed and 0x6000) == 0) {
				dirty = dirty or 0x2000
			}
			if ((0x30000 and changed) == 0) {
				dirty = dirty or if (composerImpl.f(modifier)) 131072 else 65536
			}
			var resolvedTouchTarget = minTouchTargetSize
			if ((0x12493 and dirty) == 74898 && composerImpl.y()) {
				composerImpl.L()
			} else {
				composerImpl.N()
				val effectiveDirty: Int
				if ((changed and 1) != 0 && !composerImpl.x()) {
					composerImpl.L()
					effectiveDirty = dirty and 0xe000.inv()
				} else {
					effectiveDirty = dirty and 0xe000.inv()
					resolvedTouchTarget = 9205357640488583168L
				}
				composerImpl.r()
				val isLeft: Boolean
				// For a start handle, isLeft is true with Ltr and no crossing, or Rtl with
				// crossing. An end handle gets the opposite. So with Ltr and uncrossed handles the
				// start handle is left and the end handle right, and crossing swaps them. The
				// alignment becomes m0.a_2.b for left and m0.a_2.a otherwise.
				if (isStartHandle) {
					val handleWidth = R.A_2.a
					isLeft = !((direction != f1.h_2.Ltr || handlesCrossed) && (direction != f1.h_2.Rtl || !handlesCrossed))
				} else {
					val handleWidth = R.A_2.a
					isLeft = !((direction == f1.h_2.Ltr && !handlesCrossed) || (direction == f1.h_2.Rtl && handlesCrossed))
				}
				val alignment: m0.d_2 = if (isLeft) m0.a_2.b else m0.a_2.a
				val stateBits = effectiveDirty and 0xe
				// R.e_2 is rebuilt when the isStartHandle slot reads 32, when the handleState slot
				// reads 4, when bit 8 is set and h(handleState) returns true, or when g(isLeft)
				// returns true. The outer terms are joined with the non-short-circuit or, so
				// g(isLeft) is called on every full run.
				val invalid = (if ((effectiveDirty and 0x70) != 32) false else trueValue) or
					(stateBits == 4 || ((effectiveDirty and 8) != 0 && composerImpl.h(handleState))) or composerImpl.g(isLeft)
				var cachedSemantics = composerImpl.H()
				if (invalid || cachedSemantics === a0.l.a) {
					cachedSemantics = R.e_2(handleState, isStartHandle, isLeft)
					composerImpl.b0(cachedSemantics)
				}
				val semanticsModifier = S0.m_2.a(modifier, false, cachedSemantics as Function1<*, *>)
				val viewConfiguration = composerImpl.k(M0.A0_2.q) as m1_2
				// Only stateBits plus 0x180 go to the popup. Its alignment slot stays empty and is
				// checked there, and its content slot gets both bits.
				selectionHandlePopup(
					handleState, alignment,
					i0.c_2.c(280174801, composerImpl, R.c_2(viewConfiguration, resolvedTouchTarget, isLeft, semanticsModifier, handleState)),
					composerImpl, stateBits or 0x180
				)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = R.d_2(handleState, isStartHandle, direction, handlesCrossed, resolvedTouchTarget, modifier, changed)
			}
		}

		// Sizes modifier with R.A_2.a and R.A_2.b through c_2.l and combines it through m0.a_2.b
		// with R.h_2, which captures iconVisible and isLeft; E.d_2.a then receives the result.
		@JvmStatic
		fun defaultSelectionHandle(modifier: m0.p_2, iconVisible: Function0<*>, isLeft: Boolean, composer: a0.m_2, changed: Int) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(2111672474)
			val modifierDirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
			if (((modifierDirty or (if (composerImpl.h(iconVisible)) 32 else 16) or (if (composerImpl.g(isLeft)) 256 else 128)) and 0x93) == 146 && composerImpl.y()) {
				composerImpl.L()
			} else {
				E.d_2.a(
					composerImpl,
					m0.a_2.b(androidx.compose.foundation.layout.c_2.l(modifier, R.A_2.a, R.A_2.b), R.h_2(iconVisible, isLeft, 0))
				)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = R.f_2(modifier, iconVisible, isLeft, changed)
			}
		}

		// The dismiss function Jg.r_2(viewModel, 2) is rebuilt only when the viewModel slot reads
		// 4. z_2.a receives it, two content lambdas from Jg.s_2 with tags 0 and 1, and a modifier
		// from X2.v_2.m with L.f_2.a(16f). Skipping needs (dirty and 3) == 2: bit 0 clear and bit
		// 1 set, which a false f(viewModel) supplies.
		@JvmStatic
		fun confirmationDialog(viewModel: Jg.z_2, composer: a0.m_2, changed: Int) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(-1906686442)
			val dirty = (if (composerImpl.f(viewModel)) 4 else 2) or changed
			if ((dirty and 3) == 2 && composerImpl.y()) {
				composerImpl.L()
			} else {
				val dialogModifier = X2.v_2.m(m0.m_2.a, L.f_2.a(16f))
				composerImpl.R(1908147889)
				val invalid = (dirty and 0xe) == 4
				var cachedDismiss = composerImpl.H()
				if (invalid || cachedDismiss === a0.l.a) {
					cachedDismiss = Jg.r_2(viewModel, 2)
					composerImpl.b0(cachedDismiss)
				}
				val onDismiss = cachedDismiss as Function0<*>
				composerImpl.q(false)
				z_2.a(
					onDismiss, i0.c_2.c(746938974, composerImpl, Jg.s_2(viewModel, 0)), dialogModifier,
					i0.c_2.c(1245495776, composerImpl, Jg.s_2(viewModel, 1)), Jg.c_2.c, Jg.c_2.d, null, 0L, 0L, null,
					composerImpl, 224304, 960
				)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Ac.q_2(changed, 10, viewModel)
			}
		}

		// The title comes from screenState.a.c(context) only for a Jg.o_2 state; every other state
		// gets an empty title. The back function Jg.r_2(viewModel, 0) is rebuilt when the
		// viewModel slot reads 256. J_2.H receives Qc.k_2 with that title and function, and a body
		// from Ae.g_2 over screenState, viewModel and dialogState, tag 4.
		@JvmStatic
		fun screenScaffold(screenState: Jg.p_2, dialogState: Jg.m_2, viewModel: Jg.z_2, composer: a0.m_2, changed: Int) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(435065912)
			val dirty = (if (composerImpl.f(screenState)) 4 else 2) or changed or (if (composerImpl.f(dialogState)) 32 else 16) or
				(if (composerImpl.f(viewModel)) 256 else 128)
			if ((dirty and 0x93) == 146 && composerImpl.y()) {
				composerImpl.L()
			} else {
				val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
				val title = if (screenState is Jg.o_2) screenState.a.c(context) else ""
				val scaffoldModifier = E.d_2.l(m0.m_2.a)
				composerImpl.R(-69144528)
				val invalid = (dirty and 0x380) == 256
				var cachedBack = composerImpl.H()
				if (invalid || cachedBack === a0.l.a) {
					cachedBack = Jg.r_2(viewModel, 0)
					composerImpl.b0(cachedBack)
				}
				val onBack = cachedBack as Function0<*>
				composerImpl.q(false)
				J_2.H(
					scaffoldModifier, Qc.k_2(title, null, null, null, null, onBack, 30), null, null,
					i0.c_2.c(-110577046, composerImpl, Ae.g_2(screenState, viewModel, dialogState, 4)), composerImpl, 24576, 12
				)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Ac.h_2(changed, 10, screenState, dialogState, viewModel)
			}
		}

		// Resolves a Jg.z_2 for the current ViewModelStoreOwner and throws IllegalStateException
		// when none is provided. Creation extras come from the owner when it is an h_2, and from
		// r2.a_2.b otherwise. viewModel.g and viewModel.i are read through a0.d_2.w and a0.d_2.v
		// and cast to Jg.p_2 and Jg.m_2 for screenScaffold. The body is skipped only when changed
		// is 0 and y() is true.
		@JvmStatic
		fun screenRoute(composer: a0.m_2, changed: Int) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(873122304)
			if (changed == 0 && composerImpl.y()) {
				composerImpl.L()
			} else {
				composerImpl.S(1890788296)
				val owner: e0_2 = s2.b_2.a(composerImpl)
					?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
				val factory = com.sun.jna.Y_2.t(owner, composerImpl)
				composerImpl.S(1729797275)
				val extras = if (owner is androidx.lifecycle.h_2) owner.defaultViewModelCreationExtras else r2.a_2.b
				val model: X_2 = D0.c_2.X(Jg.z_2::class.java, owner, factory, extras, composerImpl)
				composerImpl.q(false)
				composerImpl.q(false)
				val viewModel = model as Jg.z_2
				screenScaffold(
					a0.d_2.w(viewModel.g, composerImpl, 0).value as Jg.p_2,
					a0.d_2.v(viewModel.i, null, null, composerImpl, 48, 2).value as Jg.m_2,
					viewModel, composerImpl, 0
				)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Ad.e_2(changed, 7)
			}
		}

		// Builds two sibling containers. The first is a box holding the item list, whose padding
		// call gets 16 and i_2.K plus 88. Then, after P3.y_2.f, comes a full-size overlay holding
		// a bar and a 4f strip, both aligned with m0.b_2.y. The bar has the scheme's a()
		// background, a 2f border in f() shaped by L.f_2.b(20, 20, 0, 0), and a button enabled by
		// screenState.c.
		@JvmStatic
		fun loadedContent(screenState: Jg.o_2, viewModel: Jg.z_2, composer: a0.m_2, changed: Int) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(-657020918)
			val dirty = (if (composerImpl.h(screenState)) 4 else 2) or changed or (if (composerImpl.f(viewModel)) 32 else 16)
			if ((dirty and 0x13) == 18 && composerImpl.y()) {
				composerImpl.L()
			} else {
				val baseModifier = m0.m_2.a
				val topStart = m0.b_2.a
				val listPolicy: N_2 = E.q_2.e(topStart, false)
				val listKey = composerImpl.P
				val listLocals: i0_2 = composerImpl.m()
				val listModifier = m0.a_2.d(composerImpl, baseModifier)
				val constructor = L0.j_2.b
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				val setMeasurePolicy = L0.j_2.g
				a0.d_2.T(setMeasurePolicy, composerImpl, listPolicy)
				val setLocals = L0.j_2.f
				a0.d_2.T(setLocals, composerImpl, listLocals)
				val setCompoundKey = L0.j_2.j
				if (composerImpl.O || composerImpl.H() != listKey) {
					de.h_2.y(listKey, composerImpl, listKey, setCompoundKey)
				}
				val setModifier = L0.j_2.d
				a0.d_2.T(setModifier, composerImpl, listModifier)
				val spacing = 16f
				val listPadding = androidx.compose.foundation.layout.a_2.c(0.0f, spacing, 0.0f, i_2.K(composerImpl) + 88, 5)
				composerImpl.R(-357918369)
				val stateChanged = composerImpl.h(screenState)
				val viewModelBits = dirty and 0x70
				// h(screenState) is called on every full run, and the builder Ae.b_2(8,
				// screenState, viewModel) is rebuilt when it returns true or when the viewModel
				// slot reads 32.
				val invalidItems = stateChanged or (viewModelBits == 32)
				var cachedItems = composerImpl.H()
				val empty: S_2 = a0.l.a
				if (invalidItems || cachedItems === empty) {
					cachedItems = Ae.b_2(8, screenState, viewModel)
					composerImpl.b0(cachedItems)
				}
				val items = cachedItems as Function1<*, *>
				composerImpl.q(false)
				z_2.g(null, null, listPadding, null, null, null, false, items, composerImpl, 0, 251)
				composerImpl.q(true)
				P3.y_2.f(null, composerImpl, 0)
				val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
				val overlayPolicy: N_2 = E.q_2.e(topStart, false)
				val overlayKey = composerImpl.P
				val overlayLocals: i0_2 = composerImpl.m()
				val overlayModifier = m0.a_2.d(composerImpl, fillMaxSize)
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				a0.d_2.T(setMeasurePolicy, composerImpl, overlayPolicy)
				a0.d_2.T(setLocals, composerImpl, overlayLocals)
				if (composerImpl.O || composerImpl.H() != overlayKey) {
					de.h_2.y(overlayKey, composerImpl, overlayKey, setCompoundKey)
				}
				a0.d_2.T(setModifier, composerImpl, overlayModifier)
				val boxScope = androidx.compose.foundation.layout.b_2.a
				val fullWidth = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
				val bottomCenter = m0.b_2.y
				val barBase = androidx.compose.foundation.layout.c_2.q(boxScope.a(fullWidth, bottomCenter), 3)
				val colorScheme: S0_2 = S.Y_2.a
				val backgroundColor = (composerImpl.k(colorScheme) as S.W_2).a()
				val rectangle: sh.j_2 = M_2.a
				val barBackground = androidx.compose.foundation.a_2.b(barBase, backgroundColor, rectangle)
				val borderColor = (composerImpl.k(colorScheme) as S.W_2).f()
				val topRadius = 20f
				val bottomRadius = 0f
				// The bar's border uses 2f and the scheme's f() color; the bar and the later strip
				// share m0.b_2.y as their alignment inside the overlay's box scope.
				val barModifier = b_2.l(barBackground, 2f, borderColor, L.f_2.b(topRadius, topRadius, bottomRadius, bottomRadius))
				val barPolicy: N_2 = E.q_2.e(topStart, false)
				val barKey = composerImpl.P
				val barLocals: i0_2 = composerImpl.m()
				val barMaterialized = m0.a_2.d(composerImpl, barModifier)
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				a0.d_2.T(setMeasurePolicy, composerImpl, barPolicy)
				a0.d_2.T(setLocals, composerImpl, barLocals)
				if (composerImpl.O || composerImpl.H() != barKey) {
					de.h_2.y(barKey, composerImpl, barKey, setCompoundKey)
				}
				a0.d_2.T(setModifier, composerImpl, barMaterialized)
				val buttonEnabled = screenState.c
				val buttonModifier = androidx.compose.foundation.layout.a_2.k(baseModifier, spacing)
				val buttonText = Q4.c_2.R(composerImpl, 2131952231)
				composerImpl.R(1578291908)
				val invalidClick = viewModelBits == 32
				var cachedClick = composerImpl.H()
				if (invalidClick || cachedClick === empty) {
					cachedClick = Jg.r_2(viewModel, 1)
					composerImpl.b0(cachedClick)
				}
				val onClick = cachedClick as Function0<*>
				composerImpl.q(false)
				Gc.f_2.a(buttonModifier, buttonText, buttonEnabled, onClick, composerImpl, 6, 0)
				composerImpl.q(true)
				E.q_2.a(
					androidx.compose.foundation.a_2.b(
						boxScope.a(
							androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f), 4f),
							bottomCenter
						),
						(composerImpl.k(colorScheme) as S.W_2).a(), rectangle
					),
					composerImpl, 0
				)
				composerImpl.q(true)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Af.d_2(screenState, changed, 10, viewModel)
			}
		}

		// Fills the available space with one box and places w1_2.a at m0.b_2.e inside it, colored
		// with the scheme's d(). The remaining w1_2.a arguments are zeros with mask 28. The body
		// is skipped only when changed is 0 and y() is true.
		@JvmStatic
		fun loadingIndicator(composer: a0.m_2, changed: Int) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(385050494)
			if (changed == 0 && composerImpl.y()) {
				composerImpl.L()
			} else {
				val baseModifier = m0.m_2.a
				val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
				val measurePolicy: N_2 = E.q_2.e(m0.b_2.a, false)
				val compoundKey = composerImpl.P
				val locals: i0_2 = composerImpl.m()
				val materialized = m0.a_2.d(composerImpl, fillMaxSize)
				val constructor = L0.j_2.b
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				a0.d_2.T(L0.j_2.g, composerImpl, measurePolicy)
				a0.d_2.T(L0.j_2.f, composerImpl, locals)
				val setCompoundKey = L0.j_2.j
				if (composerImpl.O || composerImpl.H() != compoundKey) {
					de.h_2.y(compoundKey, composerImpl, compoundKey, setCompoundKey)
				}
				a0.d_2.T(L0.j_2.d, composerImpl, materialized)
				val boxScope = androidx.compose.foundation.layout.b_2.a
				val indicatorColor = (composerImpl.k(S.Y_2.a) as S.W_2).d()
				w1_2.a(boxScope.a(baseModifier, m0.b_2.e), indicatorColor, 0.0f, 0L, 0, composerImpl, 0, 28)
				composerImpl.q(true)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Ad.e_2(changed, 8)
			}
		}

		@JvmStatic
		fun overlayDestinationContent(entry: x2.C_2, holder: s6.i_2, composer: a0.m_2, changed: Int) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(1233722203)
			if ((((if (composerImpl.h(entry)) 4 else 2) or changed or (if (composerImpl.h(holder)) 32 else 16)) and 0x13) == 18 && composerImpl.y()) {
				composerImpl.L()
			} else {
				val content = i0.c_2.c(1707975671, composerImpl, Ac.t_2(entry, 4))
				C_2.b(null, holder.b as S5.h_2, content, composerImpl, 448)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Vf.c_2(entry, holder, changed, 3)
			}
		}

		// Builds a clickable full-width row holding a date badge sized with 60f, a column with the
		// title and count, and a trailing arrow icon. The modifier slot is forced to 6, and a full
		// run always starts the row from m0.m_2.a, which is also what scope.d captures. The click
		// function Ae.e_2(11, onClick, viewState) is rebuilt when the onClick slot reads 256 or
		// h(viewState) returns true.
		@JvmStatic
		fun datedItemRow(modifier: m0.m_2?, viewState: Wg.WorkoutItemViewState, onClick: Function1<*, *>, composer: a0.m_2, changed: Int) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(1156187641)
			val dirty = changed or 6 or (if (composerImpl.h(viewState)) 32 else 16) or (if (composerImpl.h(onClick)) 256 else 128)
			val resolvedModifier: m0.m_2?
			if ((dirty and 0x93) == 146 && composerImpl.y()) {
				composerImpl.L()
				resolvedModifier = modifier
			} else {
				val rowBase = m0.m_2.a
				resolvedModifier = rowBase
				val fullWidth = androidx.compose.foundation.layout.c_2.b(rowBase, 1.0f)
				composerImpl.R(1062783335)
				val invalid = ((dirty and 0x380) == 256) or composerImpl.h(viewState)
				var cachedClick = composerImpl.H()
				if (invalid || cachedClick === a0.l.a) {
					cachedClick = Ae.e_2(11, onClick, viewState)
					composerImpl.b0(cachedClick)
				}
				val clickAction = cachedClick as Function0<*>
				composerImpl.q(false)
				val clickable = androidx.compose.foundation.a_2.e(fullWidth, false, null, clickAction, 7)
				val rowPolicy: w0_2 = E.u0_2.b(E.k_2.a, m0.b_2.A, composerImpl, 0)
				val rowKey = composerImpl.P
				val rowLocals: i0_2 = composerImpl.m()
				val rowModifier = m0.a_2.d(composerImpl, clickable)
				val constructor = L0.j_2.b
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				val setMeasurePolicy = L0.j_2.g
				a0.d_2.T(setMeasurePolicy, composerImpl, rowPolicy)
				val setLocals = L0.j_2.f
				a0.d_2.T(setLocals, composerImpl, rowLocals)
				val setCompoundKey = L0.j_2.j
				if (composerImpl.O || composerImpl.H() != rowKey) {
					de.h_2.y(rowKey, composerImpl, rowKey, setCompoundKey)
				}
				val setModifier = L0.j_2.d
				a0.d_2.T(setModifier, composerImpl, rowModifier)
				val rowScope = y0_2.a
				val horizontalPadding = 16f
				val paddedBadge = androidx.compose.foundation.layout.a_2.l(rowBase, horizontalPadding, 10f)
				val badgeSize = 60f
				val clippedBadge = X2.v_2.m(
					rowScope.b(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.c(paddedBadge, badgeSize), badgeSize)),
					L.f_2.a(12f)
				)
				val colorScheme: S0_2 = S.Y_2.a
				val badgeModifier = androidx.compose.foundation.layout.c_2.r(
					androidx.compose.foundation.a_2.b(clippedBadge, (composerImpl.k(colorScheme) as S.W_2).f(), M_2.a), 3
				)
				val badgePolicy: N_2 = E.q_2.e(m0.b_2.a, false)
				val badgeKey = composerImpl.P
				val badgeLocals: i0_2 = composerImpl.m()
				val badgeMaterialized = m0.a_2.d(composerImpl, badgeModifier)
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				a0.d_2.T(setMeasurePolicy, composerImpl, badgePolicy)
				a0.d_2.T(setLocals, composerImpl, badgeLocals)
				if (composerImpl.O || composerImpl.H() != badgeKey) {
					de.h_2.y(badgeKey, composerImpl, badgeKey, setCompoundKey)
				}
				a0.d_2.T(setModifier, composerImpl, badgeMaterialized)
				val dateModifier = androidx.compose.foundation.layout.b_2.a.a(rowBase, m0.b_2.e)
				val verticalArrangement = E.k_2.c
				val startAlignment = m0.b_2.D
				val dateColumnPolicy = E.u_2.a(verticalArrangement, startAlignment, composerImpl, 0)
				val dateKey = composerImpl.P
				val dateLocals: i0_2 = composerImpl.m()
				val dateMaterialized = m0.a_2.d(composerImpl, dateModifier)
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				a0.d_2.T(setMeasurePolicy, composerImpl, dateColumnPolicy)
				a0.d_2.T(setLocals, composerImpl, dateLocals)
				if (composerImpl.O || composerImpl.H() != dateKey) {
					de.h_2.y(dateKey, composerImpl, dateKey, setCompoundKey)
				}
				a0.d_2.T(setModifier, composerImpl, dateMaterialized)
				val workout = viewState.a
				val date: Date = workout.a
				// The month text is the date formatted with "MMM" by Y_2.N, lowercased with
				// Locale.ROOT, and passed through Xb.m_2.j1 with 3. The day text is the "d"
				// format, lowercased the same way. Both are drawn with the color from Q5.a_2.Z.
				val monthName = com.sun.jna.Y_2.N("MMM", date)
				val locale = Locale.ROOT
				val monthLower = monthName.lowercase(locale)
				val monthShort = Xb.m_2.j1(3, monthLower)
				val monthStyle = jd.d_2.l
				val unusedTextAlign = jd.c_2.e
				val monthColor = Q5.a_2.Z(composerImpl)
				I2_2.b(
					monthShort, androidx.compose.foundation.layout.c_2.b(rowBase, 1.0f), monthColor, 0L, null, 0L, f1.i_2(3),
					0L, 0, false, 0, 0, null, monthStyle, composerImpl, 48, 0, 65016
				)
				val dayText = com.sun.jna.Y_2.N("d", date).lowercase(locale)
				val dayStyle = jd.d_2.h
				val dayColor = Q5.a_2.Z(composerImpl)
				I2_2.b(
					dayText, androidx.compose.foundation.layout.c_2.b(rowBase, 1.0f), dayColor, 0L, null, 0L, f1.i_2(3),
					0L, 0, false, 0, 0, null, dayStyle, composerImpl, 48, 0, 65016
				)
				composerImpl.q(true)
				composerImpl.q(true)
				val detailsModifier = rowScope.a(VerticalAlignElement(), 1.0f)
				val detailsPolicy = E.u_2.a(verticalArrangement, startAlignment, composerImpl, 0)
				val detailsKey = composerImpl.P
				val detailsLocals: i0_2 = composerImpl.m()
				val detailsMaterialized = m0.a_2.d(composerImpl, detailsModifier)
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				a0.d_2.T(setMeasurePolicy, composerImpl, detailsPolicy)
				a0.d_2.T(setLocals, composerImpl, detailsLocals)
				if (composerImpl.O || composerImpl.H() != detailsKey) {
					de.h_2.y(detailsKey, composerImpl, detailsKey, setCompoundKey)
				}
				a0.d_2.T(setModifier, composerImpl, detailsMaterialized)
				I2_2.b(
					workout.c(composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context),
					androidx.compose.foundation.layout.c_2.b(rowBase, 1.0f), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
					null, dayStyle, composerImpl, 48, 3120, 55292
				)
				E.d_2.a(composerImpl, androidx.compose.foundation.layout.c_2.k(rowBase, 4f))
				// workout.b() is passed twice to Q4.c_2.M: once as the second argument and once as
				// the only element of the argument array.
				val countText = Q4.c_2.M(2131820552, workout.b(), arrayOf<Any?>(workout.b()), composerImpl)
				val countStyle = jd.d_2.i
				I2_2.b(
					countText, androidx.compose.foundation.layout.c_2.b(rowBase, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
					null, countStyle, composerImpl, 48, 0, 65532
				)
				composerImpl.q(true)
				val arrowModifier = rowScope.b(
					androidx.compose.foundation.layout.a_2.o(
						androidx.compose.foundation.layout.c_2.c(rowBase, 20f), horizontalPadding, 0.0f, 8f, 0.0f, 10
					)
				)
				I0.a(
					Na.J_2.I(composerImpl, 2131165414), "Arrow forward icon", arrowModifier,
					(composerImpl.k(colorScheme) as S.W_2).d(), composerImpl, 48, 0
				)
				composerImpl.q(true)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Ac.h_2(changed, 18, resolvedModifier, viewState, onClick)
			}
		}

		// Inside a full-size box, builds a column holding androidx.compose.animation.a_2.d, driven
		// by listState.c, and a box whose modifier comes from C_2.L with the refresh state; that
		// box holds the list and V.g_2.a. The refresh function Ug.l(viewModel, 0) is rebuilt when
		// the viewModel slot reads 32, and the item builder Ae.b_2(15, ...) also when h(listState)
		// is true. The indicator alpha is 0 while listState.c is true and 1 otherwise.
		@JvmStatic
		fun workoutListContent(listState: Ug.WorkoutListState, viewModel: Ug.WorkoutListViewModel, composer: a0.m_2, changed: Int) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(-1707167436)
			val dirty = (if (composerImpl.h(listState)) 4 else 2) or changed or (if (composerImpl.f(viewModel)) 32 else 16)
			if ((dirty and 0x13) == 18 && composerImpl.y()) {
				composerImpl.L()
			} else {
				val baseModifier = m0.m_2.a
				val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
				val topStart = m0.b_2.a
				val rootPolicy: N_2 = E.q_2.e(topStart, false)
				val rootKey = composerImpl.P
				val rootLocals: i0_2 = composerImpl.m()
				val rootModifier = m0.a_2.d(composerImpl, fillMaxSize)
				val constructor = L0.j_2.b
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				val setMeasurePolicy = L0.j_2.g
				a0.d_2.T(setMeasurePolicy, composerImpl, rootPolicy)
				val setLocals = L0.j_2.f
				a0.d_2.T(setLocals, composerImpl, rootLocals)
				val setCompoundKey = L0.j_2.j
				if (composerImpl.O || composerImpl.H() != rootKey) {
					de.h_2.y(rootKey, composerImpl, rootKey, setCompoundKey)
				}
				val setModifier = L0.j_2.d
				a0.d_2.T(setModifier, composerImpl, rootModifier)
				val boxScope = androidx.compose.foundation.layout.b_2.a
				val columnPolicy = E.u_2.a(E.k_2.c, m0.b_2.D, composerImpl, 0)
				val columnKey = composerImpl.P
				val columnLocals: i0_2 = composerImpl.m()
				val columnModifier = m0.a_2.d(composerImpl, baseModifier)
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				a0.d_2.T(setMeasurePolicy, composerImpl, columnPolicy)
				a0.d_2.T(setLocals, composerImpl, columnLocals)
				if (composerImpl.O || composerImpl.H() != columnKey) {
					de.h_2.y(columnKey, composerImpl, columnKey, setCompoundKey)
				}
				a0.d_2.T(setModifier, composerImpl, columnModifier)
				androidx.compose.animation.a_2.d(
					listState.c, null, x.C_2.a(13), x.C_2.d(15), null,
					i0.c_2.c(425261536, composerImpl, Ug.n_2(listState, viewModel, 0)), composerImpl, 1600518, 18
				)
				composerImpl.R(1033574521)
				val viewModelBits = dirty and 0x70
				val invalidRefresh = viewModelBits == 32
				var cachedRefresh = composerImpl.H()
				val empty: S_2 = a0.l.a
				if (invalidRefresh || cachedRefresh === empty) {
					cachedRefresh = Ug.l(viewModel, 0)
					composerImpl.b0(cachedRefresh)
				}
				val onRefresh = cachedRefresh as Function0<*>
				composerImpl.q(false)
				val refreshing = listState.e
				val refreshState: V.m_2 = com.sun.jna.Y_2.E(refreshing, onRefresh, composerImpl)
				val refreshModifier = i_2.Z(C_2.L(baseModifier, refreshState))
				val refreshPolicy: N_2 = E.q_2.e(topStart, false)
				val refreshKey = composerImpl.P
				val refreshLocals: i0_2 = composerImpl.m()
				val refreshMaterialized = m0.a_2.d(composerImpl, refreshModifier)
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				a0.d_2.T(setMeasurePolicy, composerImpl, refreshPolicy)
				a0.d_2.T(setLocals, composerImpl, refreshLocals)
				if (composerImpl.O || composerImpl.H() != refreshKey) {
					de.h_2.y(refreshKey, composerImpl, refreshKey, setCompoundKey)
				}
				a0.d_2.T(setModifier, composerImpl, refreshMaterialized)
				val listPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 0.0f, i_2.K(composerImpl), 7)
				composerImpl.R(1944041399)
				val invalidItems = (viewModelBits == 32) or composerImpl.h(listState)
				var cachedItems = composerImpl.H()
				if (invalidItems || cachedItems === empty) {
					cachedItems = Ae.b_2(15, listState, viewModel)
					composerImpl.b0(cachedItems)
				}
				val items = cachedItems as Function1<*, *>
				composerImpl.q(false)
				z_2.g(null, null, listPadding, null, null, null, false, items, composerImpl, 0, 251)
				val indicatorAlpha = if (listState.c) 0.0f else 1.0f
				val indicatorModifier = J_2.Y(boxScope.a(baseModifier, m0.b_2.b), indicatorAlpha)
				val indicatorColor = (composerImpl.k(S.Y_2.a) as S.W_2).d()
				V.g_2.a(listState.e, refreshState, indicatorModifier, 0L, indicatorColor, composerImpl, 64)
				composerImpl.q(true)
				composerImpl.q(true)
				composerImpl.R(1450587638)
				// The placeholder is added only when listState.a is empty, listState.d is false
				// and refreshing is false. It is aligned at m0.b_2.e through the outer box scope.
				if (listState.a.isEmpty() && !listState.d && !refreshing) {
					emptyWorkoutPlaceholder(boxScope.a(baseModifier, m0.b_2.e), null, composerImpl, 0)
				}
				composerImpl.q(false)
				composerImpl.q(true)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Af.d_2(listState, changed, 20, viewModel)
			}
		}

		// A full run uses the cached A4.c_2(2), created once, as the click function, and the
		// caller's onClick is kept only when the body is skipped; the onClick slot is forced to
		// 0x30. The column shows image with defaults 120, so only its modifier is supplied, with
		// alpha 0.6 when z_2.K returns true and 1 otherwise. A 16f spacer and a message text
		// padded with 32f follow.
		@JvmStatic
		fun emptyWorkoutPlaceholder(modifier: m0.p_2, onClick: Function0<*>?, composer: a0.m_2, changed: Int) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(1775238338)
			val resolvedOnClick: Function0<*>?
			if ((((if (composerImpl.f(modifier)) 4 else 2) or changed or 0x30) and 0x13) == 18 && composerImpl.y()) {
				composerImpl.L()
				resolvedOnClick = onClick
			} else {
				composerImpl.R(-1202732655)
				var cachedClick = composerImpl.H()
				if (cachedClick === a0.l.a) {
					cachedClick = A4.c_2(2)
					composerImpl.b0(cachedClick)
				}
				resolvedOnClick = cachedClick as Function0<*>
				composerImpl.q(false)
				val clickModifier = m0.a_2.b(modifier, Ug.o_2(0, resolvedOnClick))
				val boxPolicy: N_2 = E.q_2.e(m0.b_2.a, false)
				val boxKey = composerImpl.P
				val boxLocals: i0_2 = composerImpl.m()
				val boxModifier = m0.a_2.d(composerImpl, clickModifier)
				val constructor = L0.j_2.b
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				val setMeasurePolicy = L0.j_2.g
				a0.d_2.T(setMeasurePolicy, composerImpl, boxPolicy)
				val setLocals = L0.j_2.f
				a0.d_2.T(setLocals, composerImpl, boxLocals)
				val setCompoundKey = L0.j_2.j
				if (composerImpl.O || composerImpl.H() != boxKey) {
					de.h_2.y(boxKey, composerImpl, boxKey, setCompoundKey)
				}
				val setModifier = L0.j_2.d
				a0.d_2.T(setModifier, composerImpl, boxModifier)
				val boxScope = androidx.compose.foundation.layout.b_2.a
				val baseModifier = m0.m_2.a
				val centered = boxScope.a(baseModifier, m0.b_2.e)
				val centerHorizontally = m0.b_2.E
				val columnPolicy = E.u_2.a(E.k_2.c, centerHorizontally, composerImpl, 48)
				val columnKey = composerImpl.P
				val columnLocals: i0_2 = composerImpl.m()
				val columnModifier = m0.a_2.d(composerImpl, centered)
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				a0.d_2.T(setMeasurePolicy, composerImpl, columnPolicy)
				a0.d_2.T(setLocals, composerImpl, columnLocals)
				if (composerImpl.O || composerImpl.H() != columnKey) {
					de.h_2.y(columnKey, composerImpl, columnKey, setCompoundKey)
				}
				a0.d_2.T(setModifier, composerImpl, columnModifier)
				val imageAlpha = if (z_2.K(composerImpl)) 0.6f else 1.0f
				val imageModifier = J_2.Y(androidx.compose.foundation.layout.a_2.m(baseModifier, 64f, 0.0f, 2), imageAlpha)
				image(Na.J_2.I(composerImpl, 2131165468), "Workout Placeholder", imageModifier, null, null, 0.0f, null, composerImpl, 48, 120)
				E.d_2.a(composerImpl, androidx.compose.foundation.layout.c_2.k(baseModifier, 16f))
				val textModifier = androidx.compose.foundation.layout.a_2.m(baseModifier, 32f, 0.0f, 2)
				val message = Q4.c_2.R(composerImpl, 2131952246)
				val messageStyle = jd.d_2.f
				val unusedTextAlign = jd.c_2.e
				I2_2.b(
					message, textModifier, Q5.a_2.i0(composerImpl), 0L, null, 0L, f1.i_2(3), 0L, 0, false, 0, 0, null,
					messageStyle, composerImpl, 48, 0, 65016
				)
				composerImpl.q(true)
				composerImpl.q(true)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Oc.a_2(modifier, resolvedOnClick, changed, 2)
			}
		}

		// Uses MENU as the navigation icon when showMenu is true and BACK otherwise. The
		// navigation function Be.l(viewModel, showMenu, 3) is rebuilt when the showMenu slot reads
		// 4 or the viewModel slot reads 256. After J_2.H, the effect Ug.p_2(viewModel, null) is
		// passed to a0.d_2.f with Unit and is replaced only when the viewModel slot reads 256.
		@JvmStatic
		fun workoutScreenScaffold(
			showMenu: Boolean,
			listState: Ug.WorkoutListState,
			viewModel: Ug.WorkoutListViewModel,
			composer: a0.m_2,
			changed: Int
		) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(954577155)
			val dirty = (if (composerImpl.g(showMenu)) 4 else 2) or changed or (if (composerImpl.f(listState)) 32 else 16) or
				(if (composerImpl.f(viewModel)) 256 else 128)
			if ((dirty and 0x93) == 146 && composerImpl.y()) {
				composerImpl.L()
			} else {
				val title = Q4.c_2.R(composerImpl, 2131952248)
				val navigationIcon = if (showMenu) Qc.m_2.MENU else Qc.m_2.BACK
				val actions = i0.c_2.c(1495638225, composerImpl, Ug.n_2(listState, viewModel, 1))
				composerImpl.R(340007563)
				val viewModelBits = dirty and 0x380
				val invalidNavigation = ((dirty and 0xe) == 4) or (viewModelBits == 256)
				var cachedNavigation = composerImpl.H()
				val empty: S_2 = a0.l.a
				if (invalidNavigation || cachedNavigation === empty) {
					cachedNavigation = Be.l(viewModel, showMenu, 3)
					composerImpl.b0(cachedNavigation)
				}
				val onNavigation = cachedNavigation as Function0<*>
				composerImpl.q(false)
				J_2.H(
					null, Qc.k_2(title, null, navigationIcon, null, actions, onNavigation, 10), null, null,
					i0.c_2.c(537228817, composerImpl, Ug.n_2(listState, viewModel, 2)), composerImpl, 24576, 13
				)
				val effectKey = Unit
				composerImpl.R(340037030)
				val invalidEffect = viewModelBits == 256
				var cachedEffect = composerImpl.H()
				if (invalidEffect || cachedEffect === empty) {
					cachedEffect = Ug.p_2(viewModel, null)
					composerImpl.b0(cachedEffect)
				}
				val effect = cachedEffect as Function2<*, *, *>
				composerImpl.q(false)
				a0.d_2.f(effect, composerImpl, effectKey)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Ug.k_2(showMenu, listState, viewModel, changed)
			}
		}

		// Obtains Ug.WorkoutListViewModel through the same owner, factory and extras steps as
		// screenRoute and reads viewModel.f through a0.d_2.w. It passes dirty and 0xe, so
		// showMenu's slot stays the first slot of workoutScreenScaffold.
		@JvmStatic
		fun workoutScreen(showMenu: Boolean, composer: a0.m_2, changed: Int) {
			val composerImpl = composer as a0.q_2
			composerImpl.T(-1779884402)
			val dirty = (if (composerImpl.g(showMenu)) 4 else 2) or changed
			if ((dirty and 3) == 2 && composerImpl.y()) {
				composerImpl.L()
			} else {
				composerImpl.S(1890788296)
				val owner: e0_2 = s2.b_2.a(composerImpl)
					?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
				val factory = com.sun.jna.Y_2.t(owner, composerImpl)
				composerImpl.S(1729797275)
				val extras = if (owner is androidx.lifecycle.h_2) owner.defaultViewModelCreationExtras else r2.a_2.b
				val model: X_2 = D0.c_2.X(Ug.WorkoutListViewModel::class.java, owner, factory, extras, composerImpl)
				composerImpl.q(false)
				composerImpl.q(false)
				val viewModel = model as Ug.WorkoutListViewModel
				workoutScreenScaffold(
					showMenu, a0.d_2.w(viewModel.f, composerImpl, 0).value as Ug.WorkoutListState, viewModel,
					composerImpl, dirty and 0xe
				)
			}
			val scope: n0_2? = composerImpl.s()
			if (scope != null) {
				scope.d = Be.k_2(changed, 3, showMenu)
			}
		}
	}
}
