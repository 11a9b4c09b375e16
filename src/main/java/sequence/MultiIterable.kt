/*
 * Adapts a sequence, item collection, array or iterator-producing function to Iterable. The
 * variant chooses how each iterator() call casts the source and builds a new iterator.
 */
package sequence

import items.ItemCollection
import iteration.ItemCollectionIterator

class MultiIterable<T>(
    private val source: Any,
    private val variant: Int = 0,
) : Iterable<T> {
    /**
     * Function sources get variant 3, which falls to the else branch.
     */
    constructor(source: () -> Iterator<T>) : this(source, 3)

    override fun iterator(): Iterator<T> = when (variant) {
        0 -> (source as Sequence<T>).iterator()
        1 -> ItemCollectionIterator(source as ItemCollection)
        2 -> (source as Array<T>).iterator()
        else -> {
            val fn = source as () -> Any?
            IteratorSequence(fn.invoke() as Iterator<T>)
        }
    }
}
