// Stand-in for androidx.navigation:navigation-compose: NavHost shows the back stack's top destination, plus builders and rememberNavController.
package androidx.navigation.compose

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.StandInComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.UiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.LocalViewModelStoreOwner
import androidx.compose.ui.platform.findActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** The scope a destination's content receives (AnimatedContentScope and its other names). */
object DestinationScope : androidx.compose.animation.AnimatedContentScope, x.p_2, animation.AnimatedContentScope,
    androidx.compose.foundation.layout.ColumnScope

/**
 * rememberNavController: one controller per call site, kept while the call site is composed. When it leaves (a key that
 * changes, a branch not taken), its back stack is dropped and the entries' view models are cleared.
 */
fun rememberNav(composer: Composer, navigators: Array<out Any?>): NavHostController {
    val c = composer as StandInComposer
    // Unlike Navigation's rememberSaveable controller, this one is only cached, so its back stack
    // is not saved and restored across recreation.
    return c.cache(-2001) {
        val ctx = c.consume(AndroidCompositionLocals_androidKt.b)
        RememberedController(NavHostController(ctx).also {
            it.navigators.addAll(navigators)
            it.factory = (ctx.findActivity() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        })
    }.controller
}

private class RememberedController(val controller: NavHostController) : RememberObserver {
    override fun onForgotten() {
        while (controller.backStack.isNotEmpty()) controller.backStack.removeAt(controller.backStack.size - 1).destroy()
    }
}

/** NavHost: builds the graph once, opens its start destination and shows the top entry (sheets and dialogs over the screen below). */
@Suppress("UNCHECKED_CAST")
fun showNavHost(composer: Composer, controller: NavController, startDestination: String, route: String?, builder: Any?) {
    val c = composer as StandInComposer
    c.startGroup(-2002)
    // Navigation keys the graph on the builder lambda too; here a new builder with the same
    // controller, start and route reuses the old graph.
    val graph = c.cache(-2003, controller, startDestination, route) {
        val b = NavGraphBuilder(route, startDestination)
        (builder as Function1<Any?, Any?>).invoke(b)
        b.build()
    }
    controller.setGraph(graph, true)
    val stack = controller.g.filter { it.destination !is NavGraph }
    val top = stack.lastOrNull()
    val args = top?.arguments?.let { b -> b.keySet().sorted().joinToString(", ") { "$it=${b.get(it)}" } }.orEmpty()
    val node = UiNode("Route:").apply {
        extra = (top?.destination?.route ?: "-") + if (args.isEmpty()) "" else " ($args)"
        ref = controller
    }
    // No transition animations run; the screen and any dialog or sheet on top show at once.
    c.emit(node) {
        val screen = stack.lastOrNull { it.destination.kind == "screen" }
        screen?.let { show(c, it) }
        if (top != null && top !== screen) {
            c.emit(UiNode(if (top.destination.kind == "dialog") "Dialog" else "BottomSheet")) { show(c, top) }
        }
    }
    c.endGroup()
}

private fun show(c: StandInComposer, entry: NavBackStackEntry) {
    c.startGroup(entry.id.hashCode(), entry.id)
    c.provide(arrayOf(LocalViewModelStoreOwner provides entry, AndroidCompositionLocals_androidKt.c provides entry)) {
        invokeContent(entry.destination.content, c, DestinationScope, entry)
    }
    c.endGroup()
}

@Composable
fun rememberNavController(vararg navigators: Any?): NavHostController = rememberNav(currentComposer, navigators)

@Composable
fun NavHost(navController: NavHostController, startDestination: String, modifier: Modifier = Modifier, route: String? = null,
    builder: NavGraphBuilder.() -> Unit) = showNavHost(currentComposer, navController, startDestination, route, builder)

fun NavGraphBuilder.composable(route: String, arguments: List<NamedNavArgument> = emptyList(), deepLinks: List<Any?> = emptyList(),
    content: @Composable androidx.compose.animation.AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    add(route, "screen", arguments, content)

fun NavGraphBuilder.dialog(route: String, arguments: List<NamedNavArgument> = emptyList(), content: @Composable (NavBackStackEntry) -> Unit) =
    add(route, "dialog", arguments, { _: Any?, e: NavBackStackEntry -> content(e) })

fun NavGraphBuilder.navigation(startDestination: String, route: String, builder: NavGraphBuilder.() -> Unit) =
    nested(startDestination, route, builder)

@Composable
fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> =
    androidx.compose.runtime.rememberUpdated(currentComposer, currentBackStackEntry)
