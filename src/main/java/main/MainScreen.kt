package main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.settings2.ProfileScreen
import destinations.NavItem
import androidx.hilt.navigation.compose.hiltViewModel
import diary.DiaryListDestination
import diaryentry.DiaryEntryDestination
import diaryui.DiaryContents
import graphs.calculatorGraph
import graphs.noteGraph
import graphs.settingsGraph
import graphs.workoutHistoryGraph
import graphs.workoutNavGraph
import app.ui.NavigationFlowCollector
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.remoteconfig.DisabledState
import app.remoteconfig.RemoteConfigViewModel
import app.remoteconfig.VersionObserver
import app.trial.TrialScreen
import backupui.BackupViewModel
import graphs.exerciseDetailsSheet
import graphs.exercisesGraph
import graphs.workloadDestination
import home.HomeScreen
import kotlinx.coroutines.CoroutineScope
import kz.torvelin.fitjournal.R
import menu.MenuManager
import app.graph.GraphSetup
import navigation.NavigationManager
import scaffold.AppScaffold

/** MainActivity's screen: the app scaffold, showing the graph of the destination chosen in its menu. */
object MainScreen {
    @JvmStatic
    @Composable
    fun show(navigationManager: NavigationManager, menuManager: MenuManager, appVersion: String, composer: a0.m_2, changed: Int) {
        // The remote-config gate runs once the signed-in user's main screen is shown.
        val gate = hiltViewModel<RemoteConfigViewModel>()
        val gateState by gate.state.collectAsState()
        val gateEvent by gate.eventFlow.collectAsState(null)
        if (gateState == DisabledState) return Text(stringResource(R.string.app_disabled))
        if (gateEvent is VersionObserver) return Text(stringResource(R.string.update_required))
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
                // ComposeNavigator's commands are carried out on the controllers of the stack.
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(navController, block = NavigationFlowCollector(navigationManager, null) as suspend CoroutineScope.() -> Unit)
                // The paywall's scaffold is empty (TrialContent): no top bar, so no way to the menu past it.
                if (navController.currentBackStackEntry?.destination?.route != "subscription_paywall") TopAppBar(
                    title = { Text(stringResource(item.title)) },
                    navigationIcon = {
                        IconButton(onClick = { menuManager.openMenu() }) {
                            Icon(Icons.Default.Menu, stringResource(R.string.menu))
                        }
                    },
                )
                NavHost(navController, item.route) {
                    when (item) {
                        NavItem.CALCULATOR -> calculatorGraph()
                        NavItem.NOTEBOOK -> noteGraph()
                        NavItem.WORKOUT_HISTORY -> {
                            workoutHistoryGraph(); workoutNavGraph()
                            // The workout day picks its exercises from the catalog and shows their details in a sheet.
                            exercisesGraph(); exerciseDetailsSheet()
                        }
                        NavItem.EXERCISES -> exercisesGraph()
                        NavItem.SETTINGS -> settingsGraph()
                        NavItem.MEASUREMENTS -> GraphSetup.install(this, true)
                        NavItem.HOME -> {
                            composable(item.route) { HomeScreen() }
                            // Home opens the workout day and a day's summary, as NavRouteLambda 21 nests them.
                            workoutHistoryGraph(); workoutNavGraph(); exercisesGraph(); exerciseDetailsSheet()
                            noteGraph()
                            composable("profile") { ProfileScreen(hiltViewModel()) }
                            // The profile's Measurements opens the overview.
                            GraphSetup.install(this, false)
                        }
                        else -> composable(item.route) {}
                    }
                    // Where the remote-config gate navigates.
                    composable("configuration_migration") { hiltViewModel<BackupViewModel>(); Text(stringResource(R.string.configuration_migration)) }
                    composable("subscription_paywall") { TrialScreen() }
                    workloadDestination()
                    // Home's graph holds diary_graph, as NavRouteLambda 21 and 22 build it.
                    if (item == NavItem.HOME) navigation(DiaryListDestination.INSTANCE.route, "diary_graph") {
                        composable(DiaryListDestination.INSTANCE.route, content = DiaryContents.LIST)
                        composable(DiaryEntryDestination.INSTANCE.route, DiaryEntryDestination.INSTANCE.arguments, content = DiaryContents.ENTRY)
                    }
                }
            }
            return Unit
        }
    }
}
