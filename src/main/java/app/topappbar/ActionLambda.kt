/*
 * A function object typed like a composable RowScope lambda that emits nothing and only skips its
 * group; the four shared instances differ only in arity.
 */
package app.topappbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class ActionLambda(@JvmField val arity: Int) : (RowScope, Composer?, Int) -> Unit {
    /**
     * p1 must be non-null whenever (p2 and 0x11) equals 16, or the !! throws.
     */
    override fun invoke(p0: RowScope, p1: Composer?, p2: Int) {
        // Empty composable body: skip the group when nothing has changed.
        if ((p2 and 0x11) == 16 && p1!!.skipping) {
            p1.skipToGroupEnd()
        }
    }

    companion object {
        @JvmField val ARITY_0 = ActionLambda(0)
        @JvmField val ARITY_1 = ActionLambda(1)
        @JvmField val ARITY_2 = ActionLambda(2)
        @JvmField val ARITY_3 = ActionLambda(3)
    }
}
