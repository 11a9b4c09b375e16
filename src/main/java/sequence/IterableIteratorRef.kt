package sequence

// Function reference from an iterable to its iterator
object IterableIteratorRef {
    val ITERATOR_REFERENCE: (Iterable<*>) -> Iterator<*> = Iterable<*>::iterator
}
