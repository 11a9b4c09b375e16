// Stand-in for navigation-compose under an obfuscated name (D6.b_2.X rememberNavController).
package D6

import androidx.compose.runtime.Composer
import androidx.navigation.compose.rememberNav

object b_2 {
    @JvmStatic fun X(navigators: Array<out Any?>, composer: Composer) = rememberNav(composer, navigators)
}
