/*
 * Sends each flowSource emission to PaywallCollector id 1, which expects a User.
 */
package app.remoteconfig

suspend fun collectState(viewModel: RemoteConfigViewModel) {
    viewModel.flowSource.classes().collect(PaywallCollector(1, viewModel))
}
