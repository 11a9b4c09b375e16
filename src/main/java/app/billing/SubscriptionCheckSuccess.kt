/*
 * Successful subscription-check result holding the active subscription found; equality, hash and
 * text all derive from that one subscription, so it behaves like a value.
 */
package app.billing

import app.subscription.Subscription

class SubscriptionCheckSuccess(val subscription: Subscription) : SubscriptionCheckResult() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is SubscriptionCheckSuccess &&
                subscription == other.subscription
    }

    override fun hashCode(): Int {
        return subscription.hashCode()
    }

    override fun toString(): String {
        return "Success(subscription=$subscription)"
    }
}
