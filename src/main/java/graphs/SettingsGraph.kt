/*
 * Registers the settings-related screens directly on the caller's builder, with no nested graph.
 * Their routes therefore sit beside the caller's other destinations.
 */
package graphs

import about.AboutScreen
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.flow2.UnitsScreen
import app.settings.SettingsDestination
import app.settings2.ProfileScreen
import app.settings3.SettingsScreen
import deleteaccount.DeleteAccountScreen

/** The Settings drawer entry's screens: the settings page, units, about, delete account, and the profile. */
fun NavGraphBuilder.settingsGraph() {
    // Each hiltViewModel() here is scoped to the destination's back-stack entry, so every screen
    // gets its own view model instance.
    composable(SettingsDestination.route) { SettingsScreen(hiltViewModel()) }
    composable("settings_measurements") { UnitsScreen(hiltViewModel()) }
    // AboutScreen is the only one of these screens that takes no view model.
    composable("settings_about") { AboutScreen() }
    composable("settings_delete_account") { DeleteAccountScreen(hiltViewModel()) }
    composable("profile") { ProfileScreen(hiltViewModel()) }
}
