// Stand-in for androidx.navigation under invented names (navigation.*): controller, builder, back-stack entry.
package navigation

interface NavHostController : app.navcontroller.NavControllerBuilder
interface GraphBuilder
interface NavBackStackEntry
interface BackStackEntry

/** A destination that names its route pattern and arguments. */
interface Route {
    val arguments: List<Any?>
    val route: String
}
interface PopUpToScope {
    var inclusive: Boolean
}
