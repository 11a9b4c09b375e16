package R

import M.L_2
import M.i0_2

/**
 * Drag handler for one selection handle; isStartHandle picks whether the start or end handle
 * moves.
 */
class SelectionGestureHandler(
    val state: O_2,
    val isStartHandle: Boolean,
) : i0_2 {

    override fun a(position: Long) {}

    /**
     * b and c clear the same state in the same order; keep them matched so both ways out of a drag
     * leave no handle marked as dragging.
     */
    override fun b() {
        state.o.value = null
        state.p.value = null
        state.p(true)
    }

    override fun c() {
        state.o.value = null
        state.p.value = null
        state.p(true)
    }

    override fun d() {
        val handle = if (isStartHandle) L_2.SelectionStart else L_2.SelectionEnd
        state.o.value = handle

        // Calculate the position of the handle
        val startOffset = state.i(isStartHandle)
        val margin = A_2.a

        // Move the point one pixel up from the handle position
        val localOffset = app.common.C_2.e(s0.c_2.e(startOffset), s0.c_2.f(startOffset) - 1.0F)

        val textField = state.d
        if (textField != null) {
            val layout = textField.d()
            if (layout != null) {
                // Get the logical offset from the layout
                val offset = layout.e(localOffset)

                // The layout offset under the handle becomes the anchor that e() adds the
                // accumulated drag delta to.
                state.l = offset
                state.p.value = s0.c_2(offset)

                // Reset drag tracking
                state.n = 0L
                state.q = -1
                val currentField = state.d
                if (currentField != null) {
                    currentField.q.value = true
                }

                state.p(false)
            }
        }
    }

    override fun e(delta: Long) {
        // Accumulate the drag delta
        state.n = s0.c_2.i(state.n, delta)

        // Calculate the new position relative to the anchor
        val draggedOffsetValue = s0.c_2.i(state.l, state.n)

        state.p.value = s0.c_2(draggedOffsetValue)

        val currentText = state.j()
        // Throws if g() returns null when a drag step arrives.
        val position = state.g()!!

        O_2.a(state, currentText, position.a, false, isStartHandle, p_2.g, true)

        state.p(false)
    }

    override fun onCancel() {}
}
