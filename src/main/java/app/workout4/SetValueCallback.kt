/*
 * Value-change callback that stores each new TextFieldValue, text and selection, into the given
 * state; both kinds do the same.
 */
package app.workout4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SetValueCallback(
    private val topValueState: MutableState<TextFieldValue>,
    private val kind: Int
) : Function1<TextFieldValue, Unit> {
    override operator fun invoke(it: TextFieldValue) {
        when (kind) {
            0 -> {
                topValueState.value = it
            }
            else -> {
                topValueState.value = it
            }
        }
    }
}
