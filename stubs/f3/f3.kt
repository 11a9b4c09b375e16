// Stand-in for ConstraintLayout for Compose under an obfuscated name (f3.c_2): the vertical linkTo with default arguments.
package f3

import androidx.constraintlayout.compose.VerticalAnchor
import androidx.constraintlayout.compose.VerticalAnchorable

object c_2 {
    /** Bit 2 of mask leaves the margin at its default 0. */
    fun B(anchorable: VerticalAnchorable, anchor: VerticalAnchor, margin: Float, mask: Int) =
        anchorable.linkTo(anchor, if ((mask and 2) != 0) 0f else margin)
}
