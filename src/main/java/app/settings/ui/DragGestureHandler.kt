/*
 * Callback for each drag event. Only while enableOverlayDismiss is false, it requests dismissal at
 * most once per active gesture and launches ResetFlagContinuation to clear the isGestureActive
 * flag it shares.
 */
package app.settings.ui

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

internal class DragGestureHandler(
    val enableOverlayDismiss: Boolean,
    val isGestureActive: Ref.BooleanRef,
    val onDismissRequest: (Boolean) -> Unit,
    val coroutineScope: ec.c_2,
) : Function2<F0.u_2, s0.c_2, Unit> {
    override fun invoke(change: F0.u_2, dragAmount: s0.c_2) {
        val xOffset = dragAmount.a
        change.a()
        if (!enableOverlayDismiss) {
            val movedX = s0.c_2.e(xOffset)
            // The shared flag blocks repeats: an event with movedX 75 sets the flag and calls
            // onDismissRequest(true), and later events skip the call until a reset clears it.
            if (movedX > 60f && !isGestureActive.element) {
                isGestureActive.element = true
                onDismissRequest(true)
            }
            // A reset is launched for every event in this branch, so the flag clears 100 ms after
            // the earliest pending reset starts.
            val delayed = ResetFlagContinuation(isGestureActive)
            coroutineScope.launch(block = delayed)
        }
    }
}
