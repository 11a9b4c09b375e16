/*
 * Failed subscription-check result holding the cause; it equals another only when both exceptions
 * are equal, and it hashes by that exception.
 */
package app.billing

class SubscriptionCheckError(val exception: Throwable) : SubscriptionCheckResult() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is SubscriptionCheckError &&
                exception == other.exception
    }

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String {
        return "Error(exception=$exception)"
    }
}
