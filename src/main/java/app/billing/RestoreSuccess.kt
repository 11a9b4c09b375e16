/*
 * Successful-restore outcome carrying the restored subscription; equality and hashing delegate to
 * that subscription, so two outcomes match when their subscriptions do.
 */
package app.billing

import app.subscription.Subscription

class RestoreSuccess(val subscription: Subscription) : RestoreOutcome() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is RestoreSuccess &&
                subscription == other.subscription
    }

    override fun hashCode(): Int {
        return subscription.hashCode()
    }

    override fun toString(): String {
        return "Success(subscription=$subscription)"
    }
}
