// Stand-in for okio's path segment formatting under an invented name (routes.*).
package routes

/** A path segment as it is written. */
object SegmentTransform : (Any?) -> CharSequence {
    override fun invoke(segment: Any?): CharSequence = segment.toString()
}
