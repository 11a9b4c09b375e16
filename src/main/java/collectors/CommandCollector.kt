package collectors

import app.navigation2.NavControllerStack
import app.navigationevent.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies ComposeNavigator's commands to the current nav controller, as DispatchingCollector kind
 * 18 does with them (that merged file does not compile yet). kind is that collector's kind.
 */
class CommandCollector(private val navigationManager: NavControllerStack, val kind: Int) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // An exception escaping emit would end the collection, so failures are printed here to
        // keep later navigation events flowing.
        try {
            when (value) {
                is Event.NavigateUp -> navigationManager.current().p()
                is Event.Navigate -> navigationManager.current().n(value.route, value.builder)
                is Event.Refresh -> {
                    val navController = navigationManager.current()
                    if (navController.r("workout", false, false)) navController.b()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
