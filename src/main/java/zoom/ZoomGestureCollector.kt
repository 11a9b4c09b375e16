/*
 * Handles pointer input by passing a ZoomGestureFlow, built from the input scope, zoom state,
 * flow2 and finish callback, to coroutineScope, so the call returns only after every coroutine it
 * launches completes.
 */
package zoom

import a0.Y_2
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

internal class ZoomGestureCollector(
    private val state: ZoomState,
    private val flow2: Y_2<Boolean>,
    private val finishOnZoomMode: () -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        coroutineScope(
            ZoomGestureFlow(
                scope,
                state,
                flow2,
                finishOnZoomMode,
            ),
        )
    }
}
