// Stand-in for Jetpack Compose UI units: Dp and TextUnit (kept as numbers; nothing is measured).
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) {
    operator fun plus(o: Dp) = Dp(value + o.value)
    operator fun minus(o: Dp) = Dp(value - o.value)
    operator fun times(f: Float) = Dp(value * f)
    operator fun div(f: Float) = Dp(value / f)
    companion object {
        val Unspecified = Dp(Float.NaN)
        val Hairline = Dp(0f)
    }
}

/**
 * Compose's TextUnit also stores an sp-or-em type; this one keeps only the number.
 */
@JvmInline
value class TextUnit(val value: Float) {
    companion object { val Unspecified = TextUnit(Float.NaN) }
}

val Int.dp: Dp get() = Dp(toFloat())
val Double.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Int.sp: TextUnit get() = TextUnit(toFloat())
val Double.sp: TextUnit get() = TextUnit(toFloat())
val Float.sp: TextUnit get() = TextUnit(this)
