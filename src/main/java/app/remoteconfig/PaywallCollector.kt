/*
 * Turns flow emissions into navigation or state. Subscription states send migration-required to
 * the migration screen and inactive to the paywall. User emissions run a gate: after the throttle
 * sync, primary Remote Config decides. An allowed user gets EnabledState through a launched
 * coroutine, while a blocked one goes to the migration screen.
 */
package app.remoteconfig

import androidx.lifecycle.viewModelScope
import api.model.User
import app.subscription.SubscriptionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collector id 0 handles subscription states, any other id handles user updates.
 */
class PaywallCollector(
    private val collectorId: Int,
    private val viewModel: RemoteConfigViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (collectorId) {
            0 -> {
                // A null or any other state does nothing, and a value of another type makes the
                // cast throw.
                when (value as SubscriptionState?) {
                    SubscriptionState.MIGRATION_REQUIRED ->
                        viewModel.composeNavigator.navigateTo("configuration_migration") {}
                    SubscriptionState.INACTIVE ->
                        viewModel.composeNavigator.navigateTo("subscription_paywall") {}
                    else -> {}
                }
            }
            else -> isSubscriptionDisabled(value as User)
        }
    }

    suspend fun isSubscriptionDisabled(user: User) {
        viewModel.throttle.waitForSync()

        // Subscriptions stay available unless switched off globally or for the user's country.
        val config = viewModel.primaryConfig.remoteConfigManager
        val subscriptionEnabled = if (config.readBooleanSetting("subscription_disabled")) {
            false
        } else {
            val userCountry = viewModel.countrySource.countryCode()
            val countries = config.loadStringList("subscription_disabled_countries")
            // Only the list is uppercased: ["de"] blocks a user code "DE", but a user code "de"
            // would match nothing.
            val upperCountries = countries.map { it.uppercase() }
            !upperCountries.contains(userCountry)
        }

        if (subscriptionEnabled) {
            viewModel.viewModelScope.launch { onSubscriptionEnabled(viewModel) }
        } else {
            viewModel.composeNavigator.navigateTo("configuration_migration") {}
        }
    }
}
