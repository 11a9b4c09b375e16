/*
 * Presents a sequence-builder block, iterator, array or iterable as a Sequence, with variant
 * choosing the cast.
 */
package sequence

class MultiSequence<T>(
    private val source: Any,
    private val variant: Int = 0,
) : Sequence<T> {
    override fun iterator(): Iterator<T> = when (variant) {
        0 -> kotlin.sequences.iterator(source as suspend SequenceScope<T>.() -> Unit)
        // The iterator is returned as it is, so this case can only be iterated once.
        1 -> source as Iterator<T>
        2 -> (source as Array<T>).iterator()
        else -> (source as Iterable<T>).iterator()
    }
}
