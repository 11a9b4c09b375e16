/*
 * Coroutine body that clears the shared flag 100 ms after it starts. If it is cancelled during the
 * delay, the flag stays set.
 */
package app.settings.ui

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ResetFlagContinuation(
    val state: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        state.element = false
    }
}
