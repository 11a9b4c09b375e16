/*
 * Builds composable bodies for the note editor and for calendar date cells. noteContentLambda
 * binds a text field to textFieldState and, on a button click, sends the current text to
 * NoteViewModel as a SaveNote event. dateClickModifier attaches a click handler that has a
 * remembered interaction source and no indication, and it delegates the click to DateClickHandler.
 */
package app.feature.notes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import app.calendar.DateClickHandler
import app.components.ActionButton
import app.theme.BodyTextStyle
import app.ui.ScreenEffect

import java.time.LocalDate

// Screen content of the note editor: a full-size text field with a save button at the bottom.
fun noteContentLambda(
    scrollState: z.u0_2,
    focusRequester: FocusRequester,
    isLoading: Boolean,
    viewModel: NoteViewModel,
    textFieldState: MutableState<TextFieldValue>
): @Composable (PaddingValues) -> Unit = {
    Box(modifier = E.d_2.j(E.d_2.l(Modifier.fillMaxSize()))) {
        // The bottom padding is 56 + 48 = 104 dp, against 24 dp on the other sides. This leaves
        // room under the text for the save button in the same Box.
        val textFieldModifier = app.common.C_2.R(Modifier.fillMaxSize(), scrollState)
            .focusRequester(focusRequester)
            .padding(24.dp, 24.dp, 24.dp, 56.dp + 48.dp)
        // The text and the cursor take the same color from the current value of S.Y_2.a.
        val textStyle = BodyTextStyle.copy(color = Color((S.Y_2.a.current as S.W_2).c()))
        val value = textFieldState.value
        val cursorBrush = SolidColor(Color((S.Y_2.a.current as S.W_2).c()))
        // Remembered without keys, so the same setter lambda is reused across recompositions. Each
        // edit writes the whole TextFieldValue, selection included, back into textFieldState.
        val onValueChange = remember { { newValue: TextFieldValue -> textFieldState.value = newValue } }
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = textFieldModifier,
            textStyle = textStyle,
            cursorBrush = cursorBrush
        )
        val buttonModifier = Modifier.padding(16.dp).align(m0.b_2.y)
        val buttonText = stringResource(2131951770)
        // The text is read when the button is clicked, not when it is composed, so the save gets
        // the latest edit. Blank text makes the view model navigate up without saving.
        val onSaveClick = remember(viewModel) {
            { viewModel.onEvent(SaveNote(textFieldState.value.text)) }
        }
        ActionButton(buttonModifier, buttonText, isLoading, onSaveClick)
    }
    ScreenEffect(null)
}

// Click handling for a calendar date without a ripple indication.
fun dateClickModifier(
    isEnabled: Boolean,
    date: LocalDate,
    dates: List<*>,
    onDateClick: Function2<Any?, Any?, Any?>,
    data: pa.c_2
): @Composable Modifier.() -> Modifier = {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = DateClickHandler(isEnabled, date, dates, onDateClick, data)
    )
}
