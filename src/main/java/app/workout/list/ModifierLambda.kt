/*
 * A function object that turns a Modifier into a clickable one. Applying it through composed
 * defers the work until composition, so each place that uses it gets its own interaction source.
 */
package app.workout.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Makes the modifier clickable without an indication.
 */
class ModifierLambda(val kind: Int, val onClick: () -> Unit) : Function1<Modifier, Modifier> {
    override fun invoke(p: Modifier): Modifier {
        return p.composed {
            // Remembered so the same interaction source survives recompositions instead of being
            // recreated on each pass.
            val interactionSource = remember { MutableInteractionSource() }
            clickable(interactionSource = interactionSource, indication = null, enabled = true, onClick = { onClick() })
        }
    }
}
