/*
 * Fold step joining values with ", ": "" then a gives "a", then b gives "a, b".
 */
package combinators

internal object ToStringJoiner : (String, EmptyFlowValue) -> String {
    override fun invoke(string: String, next: EmptyFlowValue): String {
        return if (string.isEmpty()) next.toString() else "$string, $next"
    }
}
