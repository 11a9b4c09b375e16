// Stand-in for Jetpack Compose UI graphics under obfuscated names (t0.*): the boxed Color and its constants.
package t0

/** Color, boxed: a is the ARGB long. */
class v_2(@JvmField val a: Long) {
    companion object {
        @JvmField val h: Long = 0L
        @JvmField val e: Long = 0xFFFFFFFFL
        /** Color.Unspecified. */
        val b: Long get() = 0L
        /** copy(alpha). */
        @JvmStatic fun b(alpha: Float, color: Long): Long = androidx.compose.ui.graphics.Color(color).copy(alpha).value
        /** alpha. */
        @JvmStatic fun d(color: Long): Float = androidx.compose.ui.graphics.Color(color).alpha
    }
}
