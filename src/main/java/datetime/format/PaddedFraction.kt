/*
 * Number format for the fraction field whose arguments depend only on padding: ZERO passes 2 then
 * null, SPACE passes 1 then 2, and any other padding passes 1 then null.
 */
package datetime.format

import datetime.core.PaddedNumberFormat

class PaddedFraction(
    public val padding: Padding,
) : PaddedNumberFormat(
    NumericFields.FRACTION,
    if (padding == Padding.ZERO) 2 else 1,
    if (padding == Padding.SPACE) 2 else null
) {

    override fun equals(other: Any?): Boolean {
        if (other is PaddedFraction) {
            val e = other.padding
            if (this.padding == e) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return this.padding.hashCode()
    }

}
