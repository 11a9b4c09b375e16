/*
 * Adapts a text-field callback by mode. Mode 0 normalises decimal input before forwarding it,
 * modes 1 and 2 forward the value cast to TextFieldValue or String, and other modes forward a
 * String only if a callback exists.
 */
package app.measurement2

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class TextInputCallback(
    private val callback: ((Any) -> Unit)?,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                // Use '.' as decimal separator and keep the cursor at the end of the text.
                val annotated = value as TextFieldValue
                val inputText = annotated.text
                // For example, "12,5" becomes "12.5" with the cursor at 4, whatever the earlier
                // selection was.
                val replacedDecimalSeparator = inputText.replace(",", ".")
                val selectionEndPosition = replacedDecimalSeparator.length
                val textFieldValue = TextFieldValue(
                    text = replacedDecimalSeparator,
                    selection = TextRange(selectionEndPosition, selectionEndPosition)
                )
                // Modes 0 to 2 throw if callback is null or the value has the wrong type; the last
                // branch skips a null callback.
                callback!!(textFieldValue)
            }

            1 -> {
                callback!!(value as TextFieldValue)
            }

            2 -> {
                callback!!(value as String)
            }

            else -> {
                val text = value as String
                callback?.invoke(text)
            }
        }
    }
}
