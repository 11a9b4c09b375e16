/*
 * Computes p_2.s0 over state.items and, unless the result is -1, passes it with the collector to
 * D_2.j.
 */
package app.workout.ui

import F.D_2
import kotlinx.coroutines.CoroutineScope
import ua.p_2

internal class OptionsCollector(
  private val state: MenuState,
  private val collector: D_2
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (p_2.s0(state.items) != -1) {
      D_2.j(collector, p_2.s0(state.items))
    }
  }
}
