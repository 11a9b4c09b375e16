package app.workout.ui

import F.D_2
import Zb.E_2
import ua.p_2

internal class OptionsCollector(
  private val state: MenuState,
  private val collector: D_2
) : suspend (E_2) -> Unit {
  override suspend fun invoke(scope: E_2) {
    // The collector is called only when s0 does not return -1. Otherwise nothing is emitted.
    if (p_2.s0(state.items) != -1) {
      D_2.j(collector, p_2.s0(state.items))
    }
  }
}
