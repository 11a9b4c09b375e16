/*
 * Pairs a sequence with a transformer; each iterator() call builds a new TransformingIterator over
 * this object.
 */
package sequence

import transform.TransformingIterator

class TransformingSequence<T, R>(
    val sequence: Sequence<T>,
    val transformer: Function1<T, R>
) : Sequence<R> {
    override fun iterator(): Iterator<R> = TransformingIterator(this)
}
