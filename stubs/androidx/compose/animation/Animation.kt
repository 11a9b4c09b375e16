// Stand-in for Jetpack Compose animation: visibility and content changes show their end state at once.
package androidx.compose.animation

import androidx.compose.foundation.layout.LayoutScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierImpl
import androidx.compose.ui.asMod

interface AnimatedVisibilityScope
interface AnimatedContentScope : AnimatedVisibilityScope
interface AnimatedContentTransitionScope<S>

class EnterTransition
class ExitTransition

fun fadeIn(animationSpec: Any? = null, initialAlpha: Float = 0f) = EnterTransition()
fun fadeOut(animationSpec: Any? = null, targetAlpha: Float = 0f) = ExitTransition()
fun expandVertically(animationSpec: Any? = null) = EnterTransition()
fun shrinkVertically(animationSpec: Any? = null) = ExitTransition()
fun slideInHorizontally(animationSpec: Any? = null, initialOffsetX: (Int) -> Int = { 0 }) = EnterTransition()
fun slideOutHorizontally(animationSpec: Any? = null, targetOffsetX: (Int) -> Int = { 0 }) = ExitTransition()
/**
 * Only the left transition is kept and the other is dropped; in Compose, plus combines both
 * transitions.
 */
operator fun EnterTransition.plus(other: EnterTransition) = this
operator fun ExitTransition.plus(other: ExitTransition) = this

object VisibilityScope : AnimatedVisibilityScope, AnimatedContentScope, x.p_2, animation.AnimatedContentScope

/** Shows [content] while [visible]. */
fun animatedVisibility(composer: Composer, visible: Boolean, content: Any?) {
    // Content appears or vanishes at once with no enter or exit animation, unlike Compose, which
    // keeps exiting content composed until its exit transition ends.
    if (visible) invokeContent(content, composer, VisibilityScope)
}

@Composable
fun AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(), label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) {
    animatedVisibility(currentComposer, visible, content)
}

fun Modifier.animateContentSize(animationSpec: Any? = null): Modifier = this

/** a_2: c and d are AnimatedVisibility (visible or a transition state first). */
object a_2 {
    @JvmStatic fun c(visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: String?, content: Any?, composer: Composer,
        changed: Int) = animatedVisibility(composer, visible, content)
    @JvmStatic fun d(visible: Any?, modifier: Any?, enter: Any?, exit: Any?, label: String?, content: Any?, composer: Composer,
        changed: Int, defaults: Int) = animatedVisibility(composer, visible as? Boolean ?: true, content)
}

/** b_2.a is animateContentSize. */
object b_2 {
    @JvmStatic fun a(modifier: Any?): ModifierImpl = modifier.asMod
}
