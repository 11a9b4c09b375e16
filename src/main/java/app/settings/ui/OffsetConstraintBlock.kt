/*
 * Rule block that ties four sides of a child to the parent: two with minOffset, one with maxOffset
 * and one with its negation. It then passes a "spread" value to both c and b.
 */
package app.settings.ui

import O.u_2

internal class OffsetConstraintBlock(
    val minOffset: Float,
    val maxOffset: Float,
) : Function1<n1.c_2, Unit> {
    override fun invoke(builder: n1.c_2) {
        val parent = builder.c
        u_2.n(builder.e, parent.d, minOffset, 4)
        u_2.n(builder.g, parent.f, minOffset, 4)
        f3.c_2.B(builder.d, parent.c, maxOffset, 4)
        // With minOffset 16 and maxOffset 8, the four side calls receive 16, 16, 8 and -8.
        f3.c_2.B(builder.f, parent.e, -maxOffset, 4)
        builder.c(n1.m_2(null, "spread"))
        builder.b(n1.m_2(null, "spread"))
    }
}
