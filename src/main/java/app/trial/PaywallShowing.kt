/*
 * Paywall UI state holding the trial status and days left; its toString labels it ShowingPaywall.
 */
package app.trial

import trial.TrialState

public data class PaywallShowing(
    public val status: TrialState,
    public val daysRemaining: Int,
) : TrialUiState {
    override fun toString(): String = "ShowingPaywall(status=$status, daysRemaining=$daysRemaining)"
}
