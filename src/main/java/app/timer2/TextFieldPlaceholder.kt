/*
 * Decorates a text field bound to a TextFieldValue state. It draws a localized hint while the text
 * is empty, and offers a modifier whose click runs FieldClickAction with 0 when idx is 0 and 2
 * otherwise.
 */
package app.timer2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.R
import app.design.TextStyles
import app.ui.theme.placeholderTextColor

class TextFieldPlaceholder(
    private val hours: MutableState<TextFieldValue>,
    private val idx: Int
) {
    // Variants 0 and 1 make the field clickable without a visual indication
    @Composable
    fun clickableModifier(modifier: Modifier): Modifier = modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        enabled = true,
        indication = null,
        onClick = FieldClickAction(hours, if (idx == 0) 0 else 2)
    )

    @Composable
    operator fun invoke(innerTextBox: @Composable () -> Unit) {
        // The check reads the state's value, so the hint shows or hides again whenever the text
        // changes between empty and non-empty.
        if (hours.value.text.isEmpty()) {
            val text = stringResource(R.string.phrase022)
            Text(text, color = placeholderTextColor(), style = TextStyles.hint)
        }
        // The inner text box is drawn in every case, after the hint, so the field keeps working
        // while the hint is visible.
        innerTextBox()
    }
}
