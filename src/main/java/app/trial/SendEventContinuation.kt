/*
 * Passes one event to viewModel.events through its suspending send, so the caller waits until it
 * is accepted.
 */
package app.trial

public suspend fun sendEventContinuation(
    viewModel: TrialViewModel,
    event: TrialEvent
) {
    viewModel.events.send(event)
}
