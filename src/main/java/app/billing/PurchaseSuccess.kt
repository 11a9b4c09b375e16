/*
 * Successful-purchase outcome carrying the resulting subscription; equality and hashing delegate
 * to that subscription, so two outcomes match when their subscriptions do.
 */
package app.billing

import app.subscription.Subscription

class PurchaseSuccess(val subscription: Subscription) : PurchaseOutcome() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is PurchaseSuccess &&
                subscription == other.subscription
    }

    override fun hashCode(): Int {
        return subscription.hashCode()
    }

    override fun toString(): String {
        return "Success(subscription=$subscription)"
    }
}
