// Stand-in for navigation-compose under invented names (navhosts.NavControllers.rememberNavController).
package navhosts

import androidx.compose.runtime.Composer
import androidx.navigation.compose.rememberNav

object NavControllers {
    @JvmStatic fun rememberNavController(navigators: Array<out Any?>, composer: Composer) = rememberNav(composer, navigators)
}
