package app.measurement2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.measurement.measurementValueText
import kz.torvelin.fitjournal.R
import util.format

/**
 * measurement_value: the value (a comma is typed as a dot) and a comment for the date shown; Save
 * creates or updates the measurement, and a value that is no number is not sent.
 */
@Composable
fun MeasurementValueScreen(viewModel: MeasurementViewModel) {
    val state = viewModel.uiStateFlow.collectAsState().value
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { if (it is NavigateBack) viewModel.composeNavigator.navigateUp() }
    }
    if (state !is EmptyState && state !is FilledState) {
        CircularProgressIndicator()
        return
    }
    val filled = state as? FilledState
    val type = filled?.measurementType ?: (state as EmptyState).measurementType
    val date = filled?.selectedDate ?: (state as EmptyState).selectedDate
    val processing = filled?.isProcessing ?: (state as EmptyState).isProcessing
    val valueState: MutableState<TextFieldValue> = remember(state::class) { mutableStateOf(TextFieldValue(filled?.bodyMeasurement?.value?.toString() ?: "")) }
    val noteState: MutableState<TextFieldValue> = remember(state::class) { mutableStateOf(TextFieldValue(filled?.bodyMeasurement?.comment ?: "")) }
    Column {
        Row {
            TextButton(onClick = NavigationCallback(viewModel, 1)::invoke) { Text(stringResource(R.string.measurement_back)) }
            Text(stringResource(type.getTitleResId()))
        }
        Text(date.format("d MMMM yyyy"))
        TextField(valueState.value.text, { TextInputCallback({ valueState.value = it as TextFieldValue }, 0)(TextFieldValue(it)) },
            label = { Text(stringResource(R.string.measurement_value)) })
        filled?.let { Text(measurementValueText(it.bodyMeasurement.value, type, it.measurementSystem, it.lengthMeasurementSystem)) }
        TextField(noteState.value.text, { noteState.value = TextFieldValue(it) }, label = { Text(stringResource(R.string.measurement_comment)) })
        if (processing) CircularProgressIndicator()
        TextButton(onClick = SaveMeasurementAction(viewModel, state, valueState, noteState, if (filled != null) 0 else 1)::invoke) {
            Text(stringResource(R.string.measurement_save))
        }
    }
}
