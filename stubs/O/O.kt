// Stand-in for ConstraintLayout for Compose under an obfuscated name (O.u_2): the horizontal linkTo with default arguments.
package O

import app.dispatch.MultiHandler
import app.layout.HorizontalAnchor

object u_2 {
    /** Bit 2 of mask leaves the margin at its default 0. */
    fun n(anchorable: MultiHandler, anchor: HorizontalAnchor, margin: Float, mask: Int) =
        anchorable.linkTo(anchor, if ((mask and 2) != 0) 0f else margin)
}
