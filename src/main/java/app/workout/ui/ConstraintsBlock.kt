/*
 * Reads the scope's c value, then passes its d and c, with the scope's e and d, to two calls.
 */
package app.workout.ui

import O.u_2
import n1.c_2

internal object ConstraintsBlock : (c_2) -> Unit {

  override fun invoke(scope: c_2) {
    val anchors = scope.c
    u_2.n(scope.e, anchors.d, 0.0f, 6)
    f3.c_2.B(scope.d, anchors.c, 0.0f, 6)
  }
}
