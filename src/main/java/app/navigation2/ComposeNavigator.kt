/*
 * Turns navigation requests into Event values sent on a rendezvous channel, which are read through
 * events. Sends use trySend, so a request made while no collector is waiting is dropped, and
 * navigateTo and navigateUp report this through their Boolean result.
 */
package app.navigation2

import androidx.navigation.NavOptionsBuilder
import app.navigationevent.Event
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class ComposeNavigator {

    private val eventChannel = Channel<Event>()

    val events = eventChannel.receiveAsFlow()

    fun navigateTo(route: String, builder: NavOptionsBuilder.() -> Unit): Boolean {
        val result = Event.Navigate(route, builder)
        return eventChannel.trySend(result).isSuccess
    }

    fun navigateUp(): Boolean {
        return eventChannel.trySend(Event.NavigateUp).isSuccess
    }

    fun requestRefresh() {
        eventChannel.trySend(Event.Refresh())
    }

    fun navigate(route: String) {
        navigateTo(route) {}
    }
}
