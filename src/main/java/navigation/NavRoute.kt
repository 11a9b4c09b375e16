package navigation

import androidx.navigation.NamedNavArgument

/** A destination's route pattern and the arguments its placeholders name. */
interface NavRoute {
    val routePattern: String
    val navArguments: List<NamedNavArgument>
}
