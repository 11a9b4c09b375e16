package collectors

import app.navigation2.NavControllerStack
import app.navigationevent.Event
import kotlinx.coroutines.flow.FlowCollector

/** Carries out ComposeNavigator's commands on the current nav controller of the stack. */
class CommandCollector(private val manager: NavControllerStack, private val kind: Int) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.Navigate -> manager.current().n(value.route, value.builder)
            is Event.NavigateUp -> manager.current().p()
            is Event.Refresh -> Unit
        }
    }
}
