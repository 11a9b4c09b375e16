/*
 * Runs on each composition of the clickable modifier inside one replace group. The group must be
 * opened before the remembered slot is read and closed with end(false) before returning, so the
 * composer's groups stay balanced. The same interaction source object goes both to f_2.a with a
 * and to the ClickableElement with b, c, d and e.
 */
package androidx.compose.foundation

import combinators.Modifier
import interactions.MutableInteractionSource
import kotlin.jvm.internal.Lambda
import remembering.InteractionSourceFactory
import runtime.Composer
import runtime.ComposerImpl
import runtime.Slots
import semantics.Role
import uikit.SyncContext

/**
 * Composed body of a clickable modifier: remembers an interaction source, applies the indication
 * with it and appends a [ClickableElement].
 */
class b_2(
    @JvmField val a: SyncContext?,
    @JvmField val b: Boolean,
    @JvmField val c: String?,
    @JvmField val d: Role?,
    @JvmField val e: () -> Unit
) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(target: Modifier, consumerCallback: Composer, touchEntity: Int): Modifier {
        val composer = consumerCallback as ComposerImpl
        composer.startReplaceGroup(-1525724089)
        val remembered = composer.rememberedValue()
        // A new source is created only while the slot still holds Slots.EMPTY.
        val interactionSource =
            (if (remembered === Slots.EMPTY) InteractionSourceFactory.create(composer) else remembered) as MutableInteractionSource
        val result = f_2.a(interactionSource, a).then(ClickableElement(interactionSource, null, b, c, d, e))
        composer.end(false)
        return result
    }
}
