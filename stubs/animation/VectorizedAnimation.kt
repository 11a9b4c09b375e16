// Stand-in for Compose animation-core's vectorized animation specs under invented names (animation.*): per-component float animations over a value vector.
package animation

/** A value of several float components (AnimationVector). */
abstract class ValueVector {
    abstract fun size(): Int
    abstract operator fun get(index: Int): Float
    abstract operator fun set(index: Int, value: Float)
    abstract fun newInstance(): ValueVector
}

/** An animation of one float (FloatAnimationSpec). */
interface MotionSource {
    fun getDurationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long
    fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float
    fun getEndVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float
}

/** The float animation of each component. */
interface AnimationSet {
    operator fun get(index: Int): MotionSource
}

/** An animation of a whole vector (VectorizedAnimationSpec). */
interface VectorizedAnimation {
    fun getDurationNanos(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): Long
    fun getValueFromNanos(playTimeNanos: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector
    fun getEndVelocity(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector
}
