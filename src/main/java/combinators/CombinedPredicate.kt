/*
 * Joins two IntermediateFormat values into one. matches needs both parts to match, and second is
 * skipped once first fails. fold passes the accumulator through first and then second. Equality
 * compares both parts in order.
 */
package combinators

internal class CombinedPredicate<T>(
    private val first: IntermediateFormat<T>,
    private val second: IntermediateFormat<T>
) : IntermediateFormat<T> {

    override fun matches(property: (EmptyFlowValue) -> Boolean): Boolean
            = first.matches(property) && second.matches(property)

    override fun <R> fold(initial: R, operation: (R, EmptyFlowValue) -> R): R
            = second.fold(first.fold(initial, operation), operation)

    override fun equals(other: Any?): Boolean
            = other is CombinedPredicate<*> && first == other.first && second == other.second

    override fun hashCode(): Int
            = second.hashCode() * 31 + first.hashCode()

    /**
     * Folds every element with ToStringJoiner inside brackets, so elements a and b give "[a, b]".
     */
    override fun toString(): String
            = with(StringBuilder("[")) { append(fold("", ToStringJoiner)) }.append(']').toString()
}
