// Stand-in for navigation-compose under an obfuscated name (X2.v_2): composable(route, content) and clip.
package X2

import androidx.compose.ui.ModifierImpl
import androidx.compose.ui.asMod
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NamedNavArgument

object v_2 {
    /** composable(route, content): [route] is a route string or an object that names its route and arguments. */
    @JvmStatic fun o(builder: Any?, route: Any?, content: Any?) {
        val r = route as? String ?: routeOf(route)
        (builder as NavGraphBuilder).add(r, "screen", argumentsOf(route), content)
    }

    /** clip(modifier, shape). */
    @JvmStatic fun m(modifier: Any?, shape: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun n(modifier: Any?): ModifierImpl = modifier.asMod

    private fun call(o: Any?, vararg names: String): Any? {
        for (n in names) runCatching { return o!!.javaClass.getMethod(n).invoke(o) }
        return null
    }

    private fun routeOf(o: Any?): String = call(o, "getRoute", "getRoutePattern") as? String ?: error("no route in $o")
    private fun argumentsOf(o: Any?): List<Any?> = (call(o, "getArguments", "getNavArguments") as? List<*>)
        ?.filterIsInstance<NamedNavArgument>() ?: emptyList()
}
