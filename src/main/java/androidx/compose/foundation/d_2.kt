package androidx.compose.foundation

import combinators.Modifier
import interactions.MutableInteractionSource
import kotlin.jvm.internal.Lambda
import remembering.InteractionSourceFactory
import runtime.Composer
import runtime.ComposerImpl
import runtime.Slots
import uikit.SyncContext

/**
 * Composed body of a combined clickable modifier with a given indication: remembers an interaction
 * source, applies the indication with it and appends a [CombinedClickableElement].
 */
class d_2(
    @JvmField val a: SyncContext,
    @JvmField val b: () -> Unit,
    @JvmField val c: () -> Unit
) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(target: Modifier, consumerCallback: Composer, touchEntity: Int): Modifier {
        val composer = consumerCallback as ComposerImpl
        composer.startReplaceGroup(-1525724089)
        // Slots.EMPTY means nothing is remembered yet; only then is a source created, so the same
        // one is reused on recomposition.
        val remembered = composer.rememberedValue()
        val interactionSource =
            (if (remembered === Slots.EMPTY) InteractionSourceFactory.create(composer) else remembered) as MutableInteractionSource
        // The indication and the element share one source, so the element's presses drive that
        // indication.
        val result = f_2.a(interactionSource, a).then(CombinedClickableElement(interactionSource, null, b, c))
        // Matches the replace group opened above.
        composer.end(false)
        return result
    }
}
