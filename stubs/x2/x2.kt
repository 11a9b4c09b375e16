// Stand-in for androidx.navigation under obfuscated names (x2.*): controller, graph, builder, back-stack entry, arguments.
package x2

import androidx.navigation.NavDestination

/** NavHostController. */
interface C_2 : app.navcontroller.NavControllerBuilder
/** NavGraph. */
interface z_2
/** NavBackStackEntry; b is its destination. */
interface l {
    val b: NavDestination
}
/** NavGraphBuilder. */
interface A_2
/** NamedNavArgument. */
interface e_2
/** NavArgument. */
interface g_2
/** NavType. */
interface I_2
/** Navigator. */
interface Q_2
