/*
 * Coroutine body that collects the flow in bus.b into a Be.u_2 collector built from overlayVisible
 * and 13, and stays suspended for as long as that collection runs.
 */
package app.settings.ui

import a0.Y_2

import kotlinx.coroutines.CoroutineScope

internal class FlowCollectingContinuation(
    val bus: Qe.a_2,
    val overlayVisible: Y_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val inner = bus.b
        val collector = Be.u_2(overlayVisible, 13)
        inner.collect(collector)
    }
}
