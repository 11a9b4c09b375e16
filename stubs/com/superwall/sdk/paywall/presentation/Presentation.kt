// Stands in for the Superwall SDK's paywall presentation (com.superwall.sdk.paywall.presentation register and dismiss).
package com.superwall.sdk.paywall.presentation

import android.content.Intent
import com.superwall.sdk.Superwall
import com.superwall.sdk.models.entitlements.SubscriptionStatus

/**
 * An active subscription unlocks the feature at once; otherwise the placement's paywall is
 * presented on its own screen, unless a paywall is already up.
 */
fun Superwall.register(
    placement: String,
    params: Map<String, Any>? = null,
    feature: (() -> Unit)? = null,
) {
    if (subscriptionStatus is SubscriptionStatus.Active) {
        feature?.invoke()
    } else if (presentedPlacement == null) {
        presentedPlacement = placement
        presentedParams = params.orEmpty()
        presentedFeature = feature
        context.startActivity(Intent(context, PaywallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

suspend fun Superwall.dismiss() {
    presentedPlacement = null
    paywallScreen?.finish()
}
