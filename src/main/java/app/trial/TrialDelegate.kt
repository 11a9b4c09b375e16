package app.trial

import com.superwall.sdk.delegate.SuperwallDelegate

/**
 * Superwall delegate that turns the paywall's custom action into a SkipAction for the view model,
 * using the status captured at construction.
 */
public class TrialDelegate(
    val viewModel: TrialViewModel,
    val trialState: PaywallShowing) : SuperwallDelegate {

    override fun handleCustomPaywallAction(withName: String) {
        // Any action name other than paywall_skip is ignored.
        when (withName) {
            "paywall_skip" -> viewModel.handleIntent(
                SkipAction(trialState.status)
            )
        }
    }
}
