/*
 * Replays renderTextFieldContent with the captured state and enabled flag whenever the Composer
 * invokes it, passing the captured changed mask ORed with 1 through updateChangedFlags.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.selection.TextFieldUndoState

/**
 * Restarts [renderTextFieldContent] with the captured arguments on recomposition.
 */
class TextFieldContentRenderer(
    val state: TextFieldUndoState,
    val enabled: Boolean,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        renderTextFieldContent(state, enabled, composer, updateChangedFlags(this.changed or 1))
    }
}
