/*
 * Holds the scope and the two Compose states it writes. Each focus event starts a separate
 * coroutine, so several rapid focus changes each run their own delayed check.
 */
package app.workout4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import keypad.KeypadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** After a short delay, switches to the decimal keypad and selects the whole text of a focused field. */
class FocusChangedHandler(
    private val scope: CoroutineScope,
    private val keyboardType: MutableState<KeypadMode>,
    private val textFieldValue: MutableState<TextFieldValue>,
    private val kind: Int
) : Function1<FocusState, Unit> {
    override operator fun invoke(it: FocusState) {
        // Both kinds run identical code.
        when (kind) {
            0 -> {
                scope.launch {
                    delay(40L)
                    // A lost-focus event still launches a coroutine but changes nothing.
                    if (it.hasFocus) {
                        keyboardType.value = KeypadMode.DECIMAL
                        // Selecting from 0 to the text length, e.g. TextRange(0, 4) for "12.5",
                        // means the next typed digit replaces the whole old value.
                        textFieldValue.value = textFieldValue.value
                            .copy(selection = TextRange(0, textFieldValue.value.text.length))
                    }
                }
            }
            else -> {
                scope.launch {
                    delay(40L)
                    if (it.hasFocus) {
                        keyboardType.value = KeypadMode.DECIMAL
                        textFieldValue.value = textFieldValue.value
                            .copy(selection = TextRange(0, textFieldValue.value.text.length))
                    }
                }
            }
        }
    }
}
