/*
 * Pointer-input coroutine body. It builds a DragGestureHandler from its four fields and passes it
 * to a.a_2.n on the given pointer scope, inside one G_2 together with default start, end, cancel
 * and slop values. The isGestureActive ref is the same object the caller passed in, so
 * DragGestureHandler and ResetFlagContinuation both update the caller's flag.
 */
package app.settings.ui

import B.E_2
import B.F_2
import B.G_2
import B.J_2

import F0.M_2

import kotlin.jvm.internal.Ref

internal class GestureHandlerContinuation(
    val enableOverlayDismiss: Boolean,
    val isGestureActive: Ref.BooleanRef,
    val onDismissRequest: (Boolean) -> Unit,
    val coroutineScope: ec.c_2,
) : suspend (M_2) -> Unit {
    override suspend fun invoke(pointerScope: M_2) {
        val handler = DragGestureHandler(enableOverlayDismiss, isGestureActive, onDismissRequest, coroutineScope)
        J_2.a
        val startDefault = B.e_2.c
        val endDefault = B.D_2.b
        val cancelDefault = B.D_2.c
        val startCallback = E_2(startDefault, 0)
        val endCallback = F_2(0, endDefault)
        val slopCheck = B.D_2.d
        // This ref starts with a null element and is created anew on each invocation, so any value
        // stored in it is not kept between invocations.
        val overSlop = Ref.ObjectRef<Any?>()
        a.a_2.n(pointerScope, G_2(slopCheck, overSlop, null, startCallback, handler, cancelDefault, endCallback, null))
    }
}
