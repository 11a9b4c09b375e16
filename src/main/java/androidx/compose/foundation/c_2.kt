package androidx.compose.foundation

import combinators.EmptyModifier
import combinators.Modifier
import combinators.composed
import interactions.MutableInteractionSource
import kotlin.jvm.internal.Lambda
import remembering.InteractionSourceFactory
import runtime.Composer
import runtime.ComposerImpl
import runtime.Slots
import uikit.IndicationInstance
import uikit.SyncContext

/**
 * Composed body of a combined clickable modifier; how the interaction source is obtained depends
 * on the indication currently provided.
 */
class c_2(
    @JvmField val a: () -> Unit,
    @JvmField val b: () -> Unit
) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(target: Modifier, consumerCallback: Composer, touchEntity: Int): Modifier {
        val composer = consumerCallback as ComposerImpl
        composer.startReplaceGroup(1969174843)
        // The indication currently provided, or null when there is none.
        val indication = composer.consume(f_2.a) as SyncContext?
        val composed = indication is IndicationInstance
        val interactionSource: MutableInteractionSource?
        if (composed) {
            // An indication instance is handed to the element directly, no local source is remembered
            composer.startReplaceGroup(-1726989699)
            composer.end(false)
            interactionSource = null
        } else {
            composer.startReplaceGroup(-1726881726)
            val remembered = composer.rememberedValue()
            interactionSource =
                (if (remembered === Slots.EMPTY) InteractionSourceFactory.create(composer) else remembered) as MutableInteractionSource
            composer.end(false)
        }
        val emptyModifier = EmptyModifier
        // An indication instance goes to the element with no local source. With no indication, the
        // element gets the local source alone. Any other indication is applied with the local
        // source before the element.
        val result: Modifier = if (composed) {
            CombinedClickableElement(interactionSource, indication as IndicationInstance, b, a)
        } else if (indication == null) {
            CombinedClickableElement(interactionSource, null, b, a)
        } else if (interactionSource != null) {
            // The interaction source is local, so the indication is applied here as well
            f_2.a(interactionSource, indication).then(CombinedClickableElement(interactionSource, null, b, a))
        } else {
            emptyModifier.composed(factory = d_2(indication, b, a))
        }
        // Closes the group opened at the start of this body.
        composer.end(false)
        return result
    }
}
