package app.trial

import androidx.lifecycle.viewModelScope
import trial.TrialActive
import trial.TrialExpired
import trial.TrialNotStarted
import kotlinx.coroutines.launch

/**
 * Turns the repository's trial status into a PaywallShowing state and emits it, or sends
 * ErrorOccurred when the status call fails.
 */
public suspend fun statusUpdateContinuation(viewModel: TrialViewModel) {
    val result = viewModel.trialRepository.status()
    if (result.isSuccess) {
        val status = result.getOrThrow()
        // Only TrialActive keeps its day count; for example, TrialActive with 5 days remaining
        // gives (status.state, 5), while expired and not-started states give 0.
        val trialState = when (status) {
            is TrialActive -> status.state to status.daysRemaining
            is TrialExpired -> TrialExpired.state to 0
            is TrialNotStarted -> TrialNotStarted.state to 0
        }
        val paywallState = PaywallShowing(trialState.first, trialState.second)

        // The emit runs in a new coroutine in viewModelScope, so this function returns before the
        // state is published, and the emit is cancelled if that scope ends.
        viewModel.viewModelScope.launch {
            statusEmitContinuation(viewModel, paywallState)
        }
    }

    if (result.exceptionOrNull() != null) {
        viewModel.sendEvent(TrialEvent.ErrorOccurred())
    }
}
