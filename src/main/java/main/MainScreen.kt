package main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import app.navigationevent.Event
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import destinations.NavItem
import graphs.calculatorGraph
import graphs.settingsGraph
import kz.torvelin.fitjournal.R
import menu.MenuManager
import navigation.NavigationManager
import scaffold.AppScaffold

/** MainActivity's screen: the app scaffold, showing the graph of the destination chosen in its menu. */
object MainScreen {
    @JvmStatic
    fun show(navigationManager: NavigationManager, menuManager: MenuManager, appVersion: String, composer: a0.m_2, changed: Int) {
        val systemUiController = rememberSystemUiController()
        val content = i0.c_2.c(-1052914787, composer, DestinationGraph(navigationManager, menuManager))
        AppScaffold.show(menuManager, systemUiController, appVersion, true, content, composer, 0)
    }

    /** The selected destination: its top bar with the menu button, and the nav host of its graph. */
    private class DestinationGraph(val navigationManager: NavigationManager, val menuManager: MenuManager) :
        (Any?, Any?, Any?) -> Any? {
        override fun invoke(destination: Any?, composer: Any?, changed: Any?): Any? {
            val item = destination as NavItem
            key(item) {
                val navController = rememberNavController()
                navigationManager.bindController(navController)
                // The view models' navigation (ComposeNavigator) reaches this controller; a failed
                // step is printed so later events still arrive, as DispatchingCollector kind 18 does.
                LaunchedEffect(navController) {
                    navigationManager.composeNavigator.events.collect { event ->
                        runCatching {
                            when (event) {
                                is Event.Navigate -> navController.navigate(event.route, event.builder)
                                is Event.NavigateUp -> navController.navigateUp()
                                is Event.Refresh -> Unit
                            }
                        }.onFailure { it.printStackTrace() }
                    }
                }
                TopAppBar(
                    title = { Text(stringResource(item.title)) },
                    navigationIcon = {
                        IconButton(onClick = { menuManager.openMenu() }) {
                            Icon(Icons.Default.Menu, stringResource(R.string.menu))
                        }
                    },
                )
                NavHost(navController, item.route) {
                    if (item == NavItem.CALCULATOR) calculatorGraph() else if (item == NavItem.SETTINGS) settingsGraph() else composable(item.route) {}
                }
            }
            return Unit
        }
    }
}
