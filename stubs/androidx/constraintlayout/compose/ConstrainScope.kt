// Stand-in for ConstraintLayout for Compose (constraintlayout-compose), also under obfuscated names (n1.*, O.u_2, f3.c_2):
// a constrained item's scope writes its links into its constraint object (constraintlayout-core's CLObject); nothing lays it out.
package androidx.constraintlayout.compose

import androidx.constraintlayout.core.parser.CLArray
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLObject
import androidx.constraintlayout.core.parser.CLString
import app.dispatch.MultiHandler
import app.layout.HorizontalAnchor

/** An item's anchors; c, d, e and f are its start, top, end and bottom. */
class ConstrainedLayoutReference(val id: Any) {
    val top = HorizontalAnchor(id, 0)
    val bottom = HorizontalAnchor(id, 1)
    val start = VerticalAnchor(id, -2)
    val end = VerticalAnchor(id, -1)
    val c get() = start
    val d get() = top
    val e get() = end
    val f get() = bottom
}

/** -2 is an item's start, -1 its end. */
class VerticalAnchor(val id: Any, val index: Int)

class VerticalAnchorable(private val constraints: CLObject, private val index: Int) {
    /** Stores [id, anchor name, margin, gone margin] under this side's name, as the horizontal one does. */
    fun linkTo(anchor: VerticalAnchor, margin: Float = 0f, goneMargin: Float = 0f) {
        val array = CLArray(CharArray(0))
        array.add(CLString.from(anchor.id.toString()))
        array.add(CLString.from(if (anchor.index == -2) "start" else "end"))
        array.add(CLNumber(margin))
        array.add(CLNumber(goneMargin))
        constraints.put(if (index == -2) "start" else "end", array)
    }
}

/** The top and bottom are the app's horizontal anchorable (MultiHandler's kind 24); c, d, e, f and g are parent, start, top, end and bottom. */
class ConstrainScope(val id: Any, val constraints: CLObject) {
    val parent = ConstrainedLayoutReference("parent")
    val top = MultiHandler(0, constraints)
    val bottom = MultiHandler(1, constraints)
    val start = VerticalAnchorable(constraints, -2)
    val end = VerticalAnchorable(constraints, -1)
    val c get() = parent
    val d get() = start
    val e get() = top
    val f get() = end
    val g get() = bottom

    fun centerHorizontallyTo(other: ConstrainedLayoutReference) {
        start.linkTo(other.start)
        end.linkTo(other.end)
    }

    /** Sets the width. */
    fun c(dimension: n1.m_2) = constraints.put("width", CLString.from(dimension.symbol))

    /** Sets the height. */
    fun b(dimension: n1.m_2) = constraints.put("height", CLString.from(dimension.symbol))
}
