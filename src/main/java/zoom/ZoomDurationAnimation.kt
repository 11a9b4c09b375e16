/*
 * Animates the zoom state's animatable, with the given spec, to a target computed from millis, and
 * suspends until the animateTo call returns.
 */
package zoom

import androidx.compose.animation.core.AnimationSpec
import h1.o_2
import kotlinx.coroutines.CoroutineScope

internal class ZoomDurationAnimation(
    private val state: ZoomState,
    private val millis: Long,
    private val spec: AnimationSpec<Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animatable.animateTo(o_2.c(millis), spec)
    }
}
