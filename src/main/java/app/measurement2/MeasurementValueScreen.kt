/*
 * Draws the value editor: a spinner until uiStateFlow holds EmptyState or FilledState, then a form
 * whose type, date and processing flag come from whichever it is. eventFlow effects pop the screen
 * or close the date dialog, and Save hands the state and the remembered fields to
 * SaveMeasurementAction.
 */
package app.measurement2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.measurement.measurementValueText
import app.workout.details.MillisToDateAction
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kz.torvelin.fitjournal.R
import util.format

/**
 * measurement_value: the value (a comma is typed as a dot) and a comment for the date shown (the date opens
 * its dialog); Save creates or updates the measurement, and a value that is no number is not sent.
 */
@Composable
fun MeasurementValueScreen(viewModel: MeasurementViewModel) {
    val state = viewModel.uiStateFlow.collectAsState().value
    // Kept in composition only: true after tapping the date, false again on a DismissHandler
    // effect.
    var showDatePicker by remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect {
            if (it is NavigateBack) viewModel.composeNavigator.navigateUp()
            if (it is DismissHandler) showDatePicker = false
        }
    }
    // Any other state shows only the spinner; the casts below rely on this check.
    if (state !is EmptyState && state !is FilledState) {
        CircularProgressIndicator()
        return
    }
    val filled = state as? FilledState
    val type = filled?.measurementType ?: (state as EmptyState).measurementType
    val date = filled?.selectedDate ?: (state as EmptyState).selectedDate
    val processing = filled?.isProcessing ?: (state as EmptyState).isProcessing
    // Keyed on the state's class: typed text survives new states of the same class but resets when
    // EmptyState and FilledState swap; an edit starts from the stored value, a new one empty.
    val valueState: MutableState<TextFieldValue> = remember(state::class) { mutableStateOf(TextFieldValue(filled?.bodyMeasurement?.value?.toString() ?: "")) }
    val noteState: MutableState<TextFieldValue> = remember(state::class) { mutableStateOf(TextFieldValue(filled?.bodyMeasurement?.comment ?: "")) }
    if (showDatePicker) {
        // Starts at the selected date's midnight UTC in epoch milliseconds, so a day n days after
        // the epoch gives n × 86400000.
        val dateState = rememberDatePickerState(date.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds())
        // Dismissal and Cancel both use NavigationCallback kind 0; OK runs MillisToDateAction on
        // the picker state with a callback that sends DateSelected.
        DatePickerDialog(NavigationCallback(viewModel, 0)::invoke,
            { TextButton(onClick = MillisToDateAction(dateState, { viewModel.onEvent(DateSelected(it)) }, 0)) { Text(stringResource(R.string.photos_date_ok)) } },
            dismissButton = { TextButton(onClick = NavigationCallback(viewModel, 0)::invoke) { Text(stringResource(R.string.button_cancel)) } }) {
            DatePicker(dateState, showModeToggle = false)
        }
    }
    Column {
        Row {
            TextButton(onClick = NavigationCallback(viewModel, 1)::invoke) { Text(stringResource(R.string.measurement_back)) }
            Text(stringResource(type.getTitleResId()))
        }
        Text(date.format("d MMMM yyyy"), Modifier.clickable { showDatePicker = true })
        // Each keystroke is wrapped in a new TextFieldValue and passed to TextInputCallback, whose
        // first argument stores it in valueState.
        TextField(valueState.value.text, { TextInputCallback({ valueState.value = it as TextFieldValue }, 0)(TextFieldValue(it)) },
            label = { Text(stringResource(R.string.measurement_value)) })
        filled?.let { Text(measurementValueText(it.bodyMeasurement.value, type, it.measurementSystem, it.lengthMeasurementSystem)) }
        TextField(noteState.value.text, { noteState.value = TextFieldValue(it) }, label = { Text(stringResource(R.string.measurement_comment)) })
        if (processing) CircularProgressIndicator()
        // The holders are passed rather than their text, so the action can read the fields when
        // clicked; kind 0 for an edit, 1 for a new value.
        TextButton(onClick = SaveMeasurementAction(viewModel, state, valueState, noteState, if (filled != null) 0 else 1)::invoke) {
            Text(stringResource(R.string.measurement_save))
        }
    }
}
