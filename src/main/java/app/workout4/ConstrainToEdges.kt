/*
 * Pins a ConstraintLayout child's top and bottom to the parent's edges and centers it
 * horizontally, so it spans the parent's full height.
 */
package app.workout4

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToEdges : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent
        val top = parent.top
        constrainAs.top.linkTo(top)
        val bottom = parent.bottom
        constrainAs.bottom.linkTo(bottom)
        constrainAs.centerHorizontallyTo(parent)
    }
}
