package app.trial

/** What the trial screen shows: nothing loaded yet, or the paywall for a trial state. */
interface TrialUiState {
    object Idle : TrialUiState
}
