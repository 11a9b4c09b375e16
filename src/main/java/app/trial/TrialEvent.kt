package app.trial

/** One-off events of the trial screen. */
sealed class TrialEvent {
    class ShowPaywall : TrialEvent()

    class PaywallSkipped : TrialEvent()

    class ErrorOccurred : TrialEvent()
}
