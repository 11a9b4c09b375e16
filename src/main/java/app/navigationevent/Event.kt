package app.navigationevent

import androidx.navigation.NavOptionsBuilder

/** A navigation command ComposeNavigator sends to the screen's nav controller. */
sealed class Event {
    class Navigate(val route: String, val builder: NavOptionsBuilder.() -> Unit) : Event()

    object NavigateUp : Event()

    class Refresh : Event()
}
