// Stand-in for androidx.navigation (navigation-runtime): controller, back stack of routes with arguments, graph and its builder.
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.SnapshotState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

/** A destination: a screen, sheet or dialog with its content, or a graph of destinations. */
open class NavDestination(private var path: String?, val kind: String = "screen", var content: Any? = null) {
    val route: String? get() = path
    val arguments = LinkedHashMap<String, NavArgument>()
    fun setRoute(r: String?) { path = r }
    fun addArgument(name: String, argument: NavArgument) { arguments[name] = argument }

    /** The arguments [target] gives this destination's route pattern, or null if it does not match. */
    fun match(target: String): Bundle? {
        val pattern = route ?: return null
        val (pPath, pQuery) = pattern.split2()
        val (tPath, tQuery) = target.split2()
        val names = PARAM.findAll(pPath).map { it.groupValues[1] }.toList()
        val rx = Regex(pPath.split(PARAM).joinToString("([^/]+)") { Regex.escape(it) })
        val m = rx.matchEntire(tPath) ?: return null
        val b = Bundle()
        names.forEachIndexed { i, n -> put(b, n, android.net.Uri.decode(m.groupValues[i + 1])) }
        val q = tQuery?.split('&')?.filter { it.isNotEmpty() }?.associate { it.substringBefore('=') to it.substringAfter('=', "") }
        if (pQuery != null) {
            for (part in pQuery.split('&')) {
                val n = PARAM.find(part)?.groupValues?.get(1) ?: continue
                val v = q?.get(part.substringBefore('='))
                if (v != null) put(b, n, android.net.Uri.decode(v))
            }
        }
        for ((n, a) in arguments) if (!b.containsKey(n) && a.defaultValue != null) put(b, n, a.defaultValue.toString())
        return b
    }

    private fun put(b: Bundle, name: String, v: String) {
        // An enum argument falls to putString here, whereas Navigation's EnumType puts the enum
        // constant; a boolean that is not "true" becomes false instead of throwing as BoolType
        // does.
        when (arguments[name]?.type?.name) {
            "integer" -> b.putInt(name, v.toInt())
            "long" -> b.putLong(name, v.toLong())
            "boolean" -> b.putBoolean(name, v.toBoolean())
            "float" -> b.putFloat(name, v.toFloat())
            else -> b.putString(name, v)
        }
    }

    private companion object { val PARAM = Regex("\\{(\\w+)\\}") }

    private fun String.split2(): Pair<String, String?> = substringBefore('?') to (if ('?' in this) substringAfter('?') else null)
}

/** A nested graph: navigating to its route opens its start destination. */
open class NavGraph(route: String?, var startDestination: String) : NavDestination(route, "graph"), x2.z_2 {
    val nodes = ArrayList<NavDestination>()

    fun find(target: String): Pair<List<NavDestination>, Bundle>? {
        for (d in nodes) {
            val args = d.match(target)
            if (args != null) {
                if (d is NavGraph) {
                    val inner = d.find(d.startDestination) ?: return null
                    inner.second.putAll(args)
                    return (listOf<NavDestination>(d) + inner.first) to inner.second
                }
                return listOf(d) to args
            }
            if (d is NavGraph) d.find(target)?.let { return (listOf<NavDestination>(d) + it.first) to it.second }
        }
        return null
    }
}

class NavArgument(val type: NavType<*>?, val nullable: Boolean, val defaultValue: Any?) : x2.g_2, nav.Argument

/** An entry of the back stack: its destination and arguments; it owns view models and saved state like the real one. */
open class NavBackStackEntry(val destination: NavDestination, val arguments: Bundle?, private val activityFactory: ViewModelProvider.Factory?) :
    LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner, HasDefaultViewModelProviderFactory, x2.l,
    navigation.NavBackStackEntry, navstack.NavBackStackEntry, navigation.BackStackEntry {
    val id: String = java.util.UUID.randomUUID().toString()
    private val registry = LifecycleRegistry(this)
    private val saved = SavedStateRegistryController.create(this)
    override val lifecycle: Lifecycle get() = registry
    override val viewModelStore = ViewModelStore()
    override val savedStateRegistry: SavedStateRegistry get() = saved.savedStateRegistry
    /**
     * Navigation's entry makes view models through a SavedStateViewModelFactory of its own; this
     * one borrows the activity's factory, or NewInstanceFactory when there is none.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = activityFactory ?: ViewModelProvider.NewInstanceFactory()
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@NavBackStackEntry)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@NavBackStackEntry)
            arguments?.let { set(androidx.lifecycle.DEFAULT_ARGS_KEY, it) }
        }
    override val b: NavDestination get() = destination

    init {
        saved.performAttach()
        enableSavedStateHandles()
        saved.performRestore(null)
        // Every entry stays RESUMED until destroy, even while covered by another, whereas in
        // Navigation the entries below the top follow the host and drop below RESUMED.
        registry.currentState = Lifecycle.State.RESUMED
    }

    fun destroy() {
        registry.currentState = Lifecycle.State.DESTROYED
        viewModelStore.clear()
    }

    override fun toString() = "NavBackStackEntry(${destination.route})"
}

class NavOptionsBuilder {
    var launchSingleTop = false
    var restoreState = false
    var popUpToRoute: String? = null
    var inclusive = false
    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToRoute = route
        inclusive = PopUpToBuilder().apply(popUpToBuilder).inclusive
    }
}

class PopUpToBuilder : navigation.PopUpToScope {
    override var inclusive = false
    var saveState = false
}

/** The controller: a back stack of entries; every change recomposes. */
open class NavController(val context: Context?) : app.navcontroller.NavControllerBuilder {
    var graph: NavGraph? = null
        private set
    val backStack = ArrayList<NavBackStackEntry>()
    private val version = SnapshotState(0)
    var factory: ViewModelProvider.Factory? = null
    val navigators = ArrayList<Any?>()

    /** The entries on the back stack (graphs included), like the real currentBackStack. */
    override val g: List<NavBackStackEntry> get() { version.getValue(); return backStack }
    val currentBackStackEntry: NavBackStackEntry? get() { version.getValue(); return backStack.lastOrNull() }
    val previousBackStackEntry: NavBackStackEntry? get() = backStack.filter { it.destination !is NavGraph }.let { it.getOrNull(it.size - 2) }
    val currentDestination: NavDestination? get() = currentBackStackEntry?.destination

    fun setGraph(g: NavGraph, start: Boolean) {
        if (graph?.route == g.route && backStack.isNotEmpty()) { graph = g; return }
        graph = g
        if (start && backStack.isEmpty()) navigate(g.startDestination)
    }

    private fun changed() = version.setValue((version.getValue() as Int) + 1)

    fun navigate(route: String) = navigate(route, null)

    fun navigate(route: String, builder: (NavOptionsBuilder.() -> Unit)?) {
        // restoreState and popUpTo's saveState are read nowhere, so, unlike Navigation, no popped
        // state is saved or brought back.
        val opts = NavOptionsBuilder().apply { builder?.invoke(this) }
        val g = graph ?: throw IllegalStateException("no graph set for navigate($route)")
        val (path, args) = (if (g.route == route) g.find(g.startDestination) else g.find(route))
            ?: throw IllegalArgumentException("Navigation destination that matches route $route cannot be found in the navigation graph $g")
        opts.popUpToRoute?.let { popTo(it, opts.inclusive) }
        val target = path.last()
        // The old top entry is kept with its old arguments, whereas Navigation hands the new
        // arguments to the single-top entry.
        if (opts.launchSingleTop && backStack.lastOrNull()?.destination === target) { changed(); return }
        for (d in path) {
            if (d is NavGraph && backStack.any { it.destination === d }) continue
            backStack.add(NavBackStackEntry(d, args, factory))
        }
        changed()
    }

    private fun popTo(route: String, inclusive: Boolean): Boolean {
        val i = backStack.indexOfLast { it.destination.route == route || it.destination.route?.substringBefore('?') == route }
        if (i < 0) return false
        val keep = if (inclusive) i else i + 1
        while (backStack.size > keep) backStack.removeAt(backStack.size - 1).destroy()
        trimGraphs()
        return true
    }

    private fun trimGraphs() {
        while (backStack.size > 1 && backStack.last().destination is NavGraph) backStack.removeAt(backStack.size - 1).destroy()
    }

    /** Whether a screen lies below the top one. */
    fun canPop(): Boolean = backStack.count { it.destination !is NavGraph } > 1

    fun popBackStack(): Boolean {
        // Navigation's popBackStack also pops the last screen and leaves an empty stack; here the
        // only screen left is never popped and false comes back.
        if (!canPop()) return false
        backStack.removeAt(backStack.size - 1).destroy()
        trimGraphs()
        changed()
        return true
    }

    fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean = false): Boolean {
        val r = popTo(route, inclusive)
        changed()
        return r
    }

    fun navigateUp(): Boolean = popBackStack()

    // the obfuscated names of the same members
    override fun n(route: String, options: Any?) {
        @Suppress("UNCHECKED_CAST")
        navigate(route, options as? (NavOptionsBuilder.() -> Unit))
    }
    override fun p(): Boolean = popBackStack()
    override fun r(route: String, inclusive: Boolean, saveState: Boolean): Boolean = popBackStack(route, inclusive, saveState)
    override fun b(): Boolean = popBackStack()
}

open class NavHostController(context: Context?) : NavController(context), x2.C_2, navigation.NavHostController

/** Builds a graph: composable, dialog and sheet destinations and nested graphs. */
open class NavGraphBuilder(val route: String?, val startDestination: String) : x2.A_2, navigation.GraphBuilder {
    val destinations = ArrayList<NavDestination>()
    fun build(): NavGraph = NavGraph(route, startDestination).also { it.nodes.addAll(destinations) }

    fun add(route: String, kind: String, arguments: List<Any?>, content: Any?) {
        val d = NavDestination(route, kind, content)
        for (a in arguments) (a as? NamedNavArgument)?.let { d.addArgument(it.name, it.argument) }
        destinations.add(d)
    }

    @Suppress("UNCHECKED_CAST")
    fun nested(startDestination: String, route: String, builder: Any?) {
        val b = NavGraphBuilder(route, startDestination)
        (builder as Function1<Any?, Any?>).invoke(b)
        destinations.add(b.build())
    }
}

open class NamedNavArgument(val name: String, val argument: NavArgument) : x2.e_2

class NavArgumentBuilder {
    var type: NavType<*>? = null
    var nullable = false
    var defaultValue: Any? = null
    fun build() = NavArgument(type, nullable, defaultValue)
}

fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    NamedNavArgument(name, NavArgumentBuilder().apply(builder).build())

open class NavType<T>(val name: String) : x2.I_2, nav.ArgumentType {
    class EnumType<D : Enum<*>>(val type: Class<D>) : NavType<D>("enum")

    companion object {
        @JvmField val StringType = NavType<String?>("string")
        @JvmField val IntType = NavType<Int>("integer")
        @JvmField val LongType = NavType<Long>("long")
        @JvmField val BoolType = NavType<Boolean>("boolean")
        @JvmField val FloatType = NavType<Float>("float")
    }
}
