/*
 * Holds a function reference that maps any sequence to its iterator.
 */
package sequence

object SequenceIteratorRef {
    val SEQUENCE_ITERATOR_REFERENCE: (Sequence<*>) -> Iterator<*> = Sequence<*>::iterator
}
