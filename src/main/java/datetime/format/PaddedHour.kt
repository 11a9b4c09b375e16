/*
 * Hour-field number format set up from padding alone: it passes 2 and null for ZERO, 1 and 2 for
 * SPACE, and 1 and null otherwise.
 */
package datetime.format

import datetime.core.PaddedNumberFormat

class PaddedHour(public val padding: Padding) :
    PaddedNumberFormat(
        NumericFields.HOUR,
        if (padding == Padding.ZERO) {
            2
        } else {
            1
        },
        if (padding == Padding.SPACE) {
            2
        } else {
            null
        }
    ) {

    // Two instances are equal exactly when their padding matches, and hashCode mirrors that.
    override fun equals(other: Any?): Boolean {
        if (other is PaddedHour) {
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
