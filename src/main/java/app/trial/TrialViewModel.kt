/*
 * Drives the trial and paywall screen. When the model is created it asks the repository for the
 * trial status, turns a known status into a Loaded intent, and routes that intent either to a
 * suspended paywall-state step or to a one-off ShowPaywall event. Screen state lives in a
 * StateFlow that starts at Idle. One-time events go through a buffered channel read as a flow, so
 * each event reaches one collector. Navigation intents and feature unlocks go straight to the
 * navigator.
 */
package app.trial

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation2.ComposeNavigator
import app.dispatch2.TaskHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import trial.TrialActive
import trial.TrialExpired
import trial.TrialNotStarted
import trial.TrialState
import trial.repository.TrialRepository

class TrialViewModel(
    savedStateHandle: SavedStateHandle,
    private val composeNavigator: ComposeNavigator,
    private val preferences: TaskHolder,
    internal val trialRepository: TrialRepository
): ViewModel() {
    internal val state = MutableStateFlow<TrialUiState>(TrialUiState.Idle)
    val stateFlow: StateFlow<TrialUiState> = state.asStateFlow()

    /**
     * The buffer lets the launched senders finish without waiting for a collector until it fills.
     * receiveAsFlow hands each event to a single collector rather than broadcasting it.
     */
    internal val events = Channel<TrialEvent>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    init {
        // Initialize only launches a coroutine, so construction does not wait for the status
        // check.
        handleIntent(TrialIntent.Initialize)
    }

    fun handleIntent(intent: TrialIntent) {
        when(intent) {
            is TrialIntent.Initialize -> {
                viewModelScope.launch {
                    initialTrialCheck()
                }
            }
            is TrialIntent.Loaded -> {
                // Only TRIAL_NOT_STARTED goes to the paywall-state step; any other state sends
                // ShowPaywall.
                if(intent.state == TrialState.TRIAL_NOT_STARTED) {
                    viewModelScope.launch {
                        showPaywallState()
                    }
                } else {
                    sendEvent(TrialEvent.ShowPaywall())
                }
            }

            // The paywall's skip reports the trial's status as a skipped paywall.
            is SkipAction -> viewModelScope.launch { resultHandlerContinuation(this@TrialViewModel) }
            TrialIntent.ConfigurationMigration -> {
                composeNavigator.navigateTo("configuration_migration") {

                }
            }
        }
    }

    private suspend fun initialTrialCheck() {
        val result = trialRepository.status()
        // Active statuses carry their own state, while expired and not-started use a fixed state;
        // a failed result gives null.
        val state = when (val status = result.getOrNull()) {
            is TrialActive -> status.state
            is TrialExpired -> TrialExpired.state
            is TrialNotStarted -> TrialNotStarted.state
            null -> null
        }
        // A failure produces no Loaded intent but does send ErrorOccurred below, so the two checks
        // are independent.
        state?.let { handleIntent(TrialIntent.Loaded(it)) }
        if (result.exceptionOrNull() != null) {
            sendEvent(TrialEvent.ErrorOccurred())
        }
    }

    private suspend fun showPaywallState() {
        statusUpdateContinuation(this)
    }

    /** Superwall granted the feature: the user has a subscription, so the paywall is left. */
    fun onFeatureUnlocked() {
        composeNavigator.navigateUp()
    }

    private suspend fun sendEventSuspend(event: TrialEvent) {
        events.send(event)
    }

    /**
     * Launching in viewModelScope keeps callers from suspending; if the model is cleared before
     * the send runs, the event is dropped with the scope.
     */
    fun sendEvent(event: TrialEvent) {
        viewModelScope.launch {
            sendEventSuspend(event)
        }
    }
}
