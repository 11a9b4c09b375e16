/*
 * Constraint block that calls MultiHandler.applyAnchor with -36 and 4 on members of the scope and
 * its anchors, then passes both to ConstrainScope.a.
 */
package signin

import androidx.constraintlayout.compose.ConstrainScope
import app.dispatch.MultiHandler

object ConstraintLambda : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        val anchors = scope.c
        MultiHandler.applyAnchor(scope.e, anchors.d, -36, 4)

        ConstrainScope.a(scope, anchors)
    }
}
