/*
 * Two-argument callbacks that do nothing but cast their arguments, so a wrong or null argument
 * throws. The companion holds three shared instances, and ids 0 and 2 both expect two Strings.
 */
package app.importing

import details.DetailSegment

internal class NoOpPairLambda(private val id: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        when (id) {
            0 -> {
                first as String
                second as String
            }
            1 -> {
                first as String
                second as DetailSegment
            }
            else -> {
                first as String
                second as String
            }
        }
    }

    companion object {
        val INSTANCE_0 = NoOpPairLambda(0)
        val INSTANCE_1 = NoOpPairLambda(1)
        val INSTANCE_2 = NoOpPairLambda(2)
    }
}
