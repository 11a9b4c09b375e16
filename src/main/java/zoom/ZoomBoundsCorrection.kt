/*
 * Animates the current scale back into the range 1f to 4f when the scale has left that range, but
 * only while no zoom animation is running and an over-zoom value is set. Nothing happens while an
 * animation runs or when overZoom is null.
 */
package zoom

import kotlinx.coroutines.CoroutineScope

internal class ZoomBoundsCorrection(
    private val state: ZoomState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!state.isAnimating.value) {
            val overZoomStairsCorrection =
                if (state.overZoom.value != null) {
                    1f..4f
                } else {
                    null
                }
            // A scale outside the over-zoom range is animated back into it.
            overZoomStairsCorrection?.let {
                val currentScale = state.currentScale()
                if (currentScale !in it) {
                    // Coercion clamps to the nearer bound, so a scale of 5f becomes 4f and 0.5f
                    // becomes 1f.
                    val correctedScale = state.currentScale().coerceIn(it)
                    state.animateZoomTo(zoom = correctedScale)
                }
            }
        }
    }
}
