/*
 * Starts the remote-config gate for a logged-in user. It sets defaults and a 60-second minimum
 * fetch interval on the secondary config's client, then fetches and activates. On completion it
 * launches event collection and sync waiting, and sets state to DisabledState or to the version
 * check's result. A logged-out user instead has the settings cleared.
 */
package app.remoteconfig

import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.launch
import kz.torvelin.fitjournal.R

suspend fun applyDefaults(viewModel: RemoteConfigViewModel) {
    if (viewModel.userManager.isLoggedIn()) {
        // Runs once the remote config fetch has finished, successful or not.
        val onFetched: () -> Unit = {
            viewModel.viewModelScope.launch { collectEvents(viewModel) }
            viewModel.viewModelScope.launch { waitForSync(viewModel) }
            // The kill switch comes first; the version check starts the state collection.
            if (viewModel.primaryConfig.remoteConfigManager.readBooleanSetting("disable_app")) {
                viewModel.state.value = DisabledState
            } else {
                viewModel.viewModelScope.launch { viewModel.state.value = viewModel.versionCheck() }
            }
        }
        val remoteConfig = viewModel.secondaryConfig
        val configClient = remoteConfig.remoteConfigManager.services
        configClient.setDefaultsAsync(R.xml.remote_config_default_values)
        configClient.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60L).build()
        )
        // The function returns once the listener is registered and does not wait for the fetch.
        configClient.fetchAndActivate().addOnCompleteListener { onFetched() }
    } else {
        // No fetch starts on this path, so state keeps its initial LoadingState.
        viewModel.settings.clear()
    }
}
