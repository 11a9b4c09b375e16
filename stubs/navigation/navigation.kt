// Stand-in for androidx.navigation under invented names (navigation.*): controller, builder, back-stack entry.
package navigation

interface NavHostController : app.navcontroller.NavControllerBuilder
interface GraphBuilder
interface NavBackStackEntry
interface BackStackEntry
interface PopUpToScope {
    var inclusive: Boolean
}
