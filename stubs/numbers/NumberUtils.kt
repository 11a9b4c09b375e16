// Stand-in for the Vico chart library's number helpers under an invented name (numbers.*).
package numbers

object NumberUtils {
    @JvmStatic
    fun coerceAtMost(value: Float, maximum: Float): Float = if (value > maximum) maximum else value
}
