// Stands in for the Superwall SDK's subscription status (com.superwall.sdk.models.entitlements.SubscriptionStatus).
package com.superwall.sdk.models.entitlements

sealed class SubscriptionStatus {
    data class Active(val entitlements: Set<Entitlement>) : SubscriptionStatus()

    object Inactive : SubscriptionStatus()
}
