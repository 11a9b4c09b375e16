// Stand-in for Compose animation-core's single-spec Animations (adapters.*): every component runs the same float animation.
package adapters

import animation.AnimationSet
import animation.MotionSource

class ValueAnimatorAdapter(private val source: MotionSource) : AnimationSet {
    override fun get(index: Int): MotionSource = source
}
