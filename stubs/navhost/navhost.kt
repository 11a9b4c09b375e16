// Stand-in for navigation-compose under an invented name (navhost.NavHostKt): the compiled NavHost entry point.
package navhost

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.compose.showNavHost

object NavHostKt {
    @JvmStatic
    fun NavHost(navController: Any?, startDestination: String, modifier: Any?, contentAlignment: Any?, route: String?, enter: Any?,
        exit: Any?, sizeTransform: Any?, builder: Any?, composer: Composer, changed: Int, defaults: Int) =
        showNavHost(composer, navController as NavController, startDestination, route, builder)
}
