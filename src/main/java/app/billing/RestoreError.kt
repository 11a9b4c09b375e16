/*
 * Failed-restore outcome carrying its cause; equality and hash follow the exception alone, so
 * equal exceptions give equal outcomes.
 */
package app.billing

class RestoreError(val exception: Throwable) : RestoreOutcome() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is RestoreError &&
                exception == other.exception
    }

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String {
        return "Error(exception=$exception)"
    }
}
