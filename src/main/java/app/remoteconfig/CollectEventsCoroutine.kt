/*
 * Feeds subscription statuses to PaywallCollector id 0, which navigates on migration-required or
 * inactive states.
 */
package app.remoteconfig

import app.subscription.status.SubscriptionStatusSync

suspend fun collectEvents(viewModel: RemoteConfigViewModel) {
    val stateHolder = viewModel.stateHolder2.value as SubscriptionStatusSync
    stateHolder.status.collect(PaywallCollector(0, viewModel))
}
