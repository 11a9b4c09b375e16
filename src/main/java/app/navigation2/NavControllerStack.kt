package app.navigation2

import app.navcontroller.NavControllerBuilder
import java.util.Stack

class NavControllerStack(val composeNavigator: ComposeNavigator) {
    private val controllers: Stack<NavControllerBuilder> = Stack<NavControllerBuilder>()

    /**
     * peek throws EmptyStackException if nothing has been pushed yet.
     */
    fun current(): NavControllerBuilder = controllers.peek()

    // Moves the controller to the top, removing an earlier entry of it first.
    fun bindController(navController: NavControllerBuilder) {
        // Push keeps each controller at most once, so removing one match suffices.
        if (controllers.contains(navController))
            controllers.remove(navController)
        controllers.push(navController)
    }
}
