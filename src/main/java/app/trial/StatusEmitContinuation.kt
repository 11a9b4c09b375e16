/*
 * Publishes a PaywallShowing state through viewModel.state's suspending emit.
 */
package app.trial

public suspend fun statusEmitContinuation(
    viewModel: TrialViewModel,
    trialState: PaywallShowing
) {
    viewModel.state.emit(trialState)
}
