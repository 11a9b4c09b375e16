/*
 * Runs on each composition of the vertical scroll modifier inside a replace group that is closed
 * with end(false) before returning. The state's ScrollSemanticsElement is passed to Y_2.G together
 * with the state, Orientation.Vertical, true and the state's own interactionSource.
 * ScrollingLayoutElement is then chained after what that call returns, so it comes last in the
 * chain.
 */
package androidx.compose.foundation

import com.sun.jna.Y_2
import combinators.Modifier
import gestures.Orientation
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerImpl
import uikit.ScrollState

/**
 * Composed body of a vertical scroll modifier: scroll semantics and scrollable behaviour for the
 * state, followed by the scrolling layout.
 */
class g_2(
    @JvmField val a: ScrollState
) : Lambda<Modifier>(3),
    Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(target: Modifier, consumerCallback: Composer, touchEntity: Int): Modifier {
        val composer = consumerCallback as ComposerImpl
        composer.startReplaceGroup(1478351300)
        val scrollState = a
        val result = Y_2.G(
            ScrollSemanticsElement(scrollState),
            scrollState,
            Orientation.Vertical,
            true,
            null,
            scrollState.interactionSource,
            null,
            composer,
            64
        ).then(
            ScrollingLayoutElement(scrollState)
        )
        composer.end(false)
        return result
    }
}
