/*
 * Failed-purchase outcome carrying its cause; equality and hash follow the exception alone, so
 * equal exceptions give equal outcomes.
 */
package app.billing

class PurchaseError(val exception: Throwable) : PurchaseOutcome() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is PurchaseError &&
                exception == other.exception
    }

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String {
        return "Error(exception=$exception)"
    }
}
