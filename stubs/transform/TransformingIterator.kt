// Stand-in for the Kotlin standard library's iterator of a mapped sequence (an anonymous class there), under an invented name (transform.*).
package transform

import sequence.TransformingSequence

/** Walks the owner's sequence once, passing each element through its transformer. */
class TransformingIterator<T, R>(owner: TransformingSequence<T, R>) : Iterator<R> {
    private val iterator = owner.sequence.iterator()
    private val transformer = owner.transformer

    override fun next(): R = transformer(iterator.next())
    override fun hasNext(): Boolean = iterator.hasNext()
}
