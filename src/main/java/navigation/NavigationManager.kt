package navigation

/** The activities' navigation manager is the stack of their nav controllers. */
typealias NavigationManager = app.navigation2.NavControllerStack
