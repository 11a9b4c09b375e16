// Stand-in for androidx.navigation's NavController under an invented name, with its obfuscated members.
package app.navcontroller

import androidx.navigation.NavBackStackEntry

interface NavControllerBuilder {
    /** The back stack. */
    val g: List<NavBackStackEntry>
    /** navigate(route, options). */
    fun n(route: String, options: Any?)
    /** popBackStack(). */
    fun p(): Boolean
    /** popBackStack(route, inclusive, saveState). */
    fun r(route: String, inclusive: Boolean, saveState: Boolean): Boolean
    /** popBackStack(). */
    fun b(): Boolean
}
