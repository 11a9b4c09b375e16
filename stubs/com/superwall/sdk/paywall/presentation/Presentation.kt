// Stands in for the Superwall SDK's paywall presentation (com.superwall.sdk.paywall.presentation register and dismiss).
package com.superwall.sdk.paywall.presentation

import com.superwall.sdk.Superwall
import com.superwall.sdk.models.entitlements.SubscriptionStatus

/** An active subscription unlocks the feature at once; otherwise the placement's paywall is presented. */
fun Superwall.register(
    placement: String,
    params: Map<String, Any>? = null,
    feature: (() -> Unit)? = null,
) {
    if (subscriptionStatus is SubscriptionStatus.Active) {
        feature?.invoke()
    } else {
        presentedPlacement = placement
    }
}

suspend fun Superwall.dismiss() {
    presentedPlacement = null
}
