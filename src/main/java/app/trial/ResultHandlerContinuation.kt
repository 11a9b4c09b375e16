package app.trial

/**
 * Queries the trial status and sends PaywallSkipped on success or ErrorOccurred when the result
 * carries an exception.
 */
public suspend fun resultHandlerContinuation(viewModel: TrialViewModel) {
    val result = viewModel.trialRepository.status()
    if (result.isSuccess) {
        viewModel.sendEvent(TrialEvent.PaywallSkipped())
    }
    if (result.exceptionOrNull() != null) {
        viewModel.sendEvent(TrialEvent.ErrorOccurred())
    }
}
