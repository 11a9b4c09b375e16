/*
 * Supplies three one-argument functions, chosen by variant: turn a sequence into its iterator,
 * return the argument unchanged, or test it for null.
 */
package sequence

import kotlin.jvm.internal.Lambda

// ITERATE / IS_NULL / IDENTITY singletons for sequence transformations
class IteratorMapper(arity: Int, private val variant: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (variant) {
        // Throws ClassCastException when the argument is not a Sequence.
        0 -> (p1 as Sequence<*>).iterator()
        1 -> p1
        else -> p1 == null
    }

    companion object {
        val ITERATE = IteratorMapper(1, 0)
        val IDENTITY = IteratorMapper(1, 1)
        val IS_NULL = IteratorMapper(1, 2)
    }
}
