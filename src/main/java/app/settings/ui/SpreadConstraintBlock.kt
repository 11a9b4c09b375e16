/*
 * Single shared rule block with the same four side calls as OffsetConstraintBlock. Here every
 * offset value is 0 and the last argument is 6 instead of 4, followed by "spread" for both c and
 * b.
 */
package app.settings.ui

import O.u_2

internal object SpreadConstraintBlock : Function1<n1.c_2, Unit> {
    override fun invoke(builder: n1.c_2) {
        val parent = builder.c
        u_2.n(builder.e, parent.d, 0f, 6)
        u_2.n(builder.g, parent.f, 0f, 6)
        f3.c_2.B(builder.d, parent.c, 0f, 6)
        f3.c_2.B(builder.f, parent.e, 0f, 6)
        builder.c(n1.m_2(null, "spread"))
        builder.b(n1.m_2(null, "spread"))
    }
}
