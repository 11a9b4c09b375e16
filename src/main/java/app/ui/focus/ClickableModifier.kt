/*
 * Wraps a modifier so that a click, shown with no indication, runs FocusRequestAction on the
 * target. The action gets 0 when focusKind is 0 and 1 for any other value.
 */
package app.ui.focus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import r0.i_2

class ClickableModifier(
    private val focusTarget: i_2,
    private val focusKind: Int,
) {
    /**
     * remember keeps a single interaction source across recompositions of the caller.
     */
    @Composable
    operator fun invoke(modifier: Modifier) = modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        enabled = true,
        indication = null,
        onClick = FocusRequestAction(focusTarget, if (focusKind == 0) 0 else 1)
    )
}
