/*
 * Predicate that is true for every event except EmptyValue instances.
 */
package combinators

object NotInstanceFilter : Function1<EmptyFlowValue, Boolean> {
    override fun invoke(event: EmptyFlowValue): Boolean {
        return event !is EmptyValue
    }
}
