/*
 * Suspends while the Superwall SDK dismisses the paywall it is showing.
 */
package app.trial

import com.superwall.sdk.Superwall
import com.superwall.sdk.paywall.presentation.dismiss

public suspend fun dismissPaywallContinuation() {
    Superwall.instance.dismiss()
}
