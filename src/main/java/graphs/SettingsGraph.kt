package graphs

import about.AboutScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.flow2.UnitsScreen
import app.navigation2.NavControllerStack
import app.settings.SettingsDestination
import app.settings2.ProfileScreen
import app.settings3.SettingsScreen
import app.ui.NavigationFlowCollector
import deleteaccount.DeleteAccountScreen
import kotlinx.coroutines.CoroutineScope

/**
 * The Settings drawer entry's screens: the settings page, units, about, delete account, and the
 * profile. While one shows, the view models' navigation commands reach the current controller, as
 * on StartScreen.
 */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.settingsGraph(navigationManager: NavControllerStack) {
    val follow: @Composable () -> Unit = {
        LaunchedEffect(navigationManager, NavigationFlowCollector(navigationManager, null) as suspend CoroutineScope.() -> Unit)
    }
    composable(SettingsDestination.route) { follow(); SettingsScreen(hiltViewModel()) }
    composable("settings_measurements") { follow(); UnitsScreen(hiltViewModel()) }
    composable("settings_about") { follow(); AboutScreen() }
    composable("settings_delete_account") { follow(); DeleteAccountScreen(hiltViewModel()) }
    composable("profile") { follow(); ProfileScreen(hiltViewModel()) }
}
