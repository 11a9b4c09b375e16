/*
 * Draws one measurement type's details from two flows of the view model. uiState holds the loaded
 * measurements, and history's cells decide what is listed. A top row holds back, the type's title
 * and add. Below it, a lazy list draws each cell by its kind. Every history item carries edit and
 * delete buttons that pass its id back to the view model.
 */
package measurementeditor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.measure.MeasurementDetailsCellState
import app.measurement.measurementDateText
import app.measurement.measurementValueText
import header.ResultHeaderState
import historyitems.HistoryItemsState
import kz.torvelin.fitjournal.R

/** measurement_details: the latest value, the graph's points and the history, each item to edit or delete. */
@Composable
fun MeasurementDetailsScreen(viewModel: MeasurementViewModel) {
    // Null until the view model has received this diary's measurements of the type.
    val state = viewModel.uiState.collectAsState().value
    val cells = viewModel.history.stateFlow.collectAsState().value
    Column {
        Row {
            TextButton(onClick = { viewModel.onBack() }) { Text(stringResource(R.string.measurement_back)) }
            Text(stringResource(viewModel.getMeasurementType().getTitleResId()))
            TextButton(onClick = { viewModel.onAdd() }) { Text(stringResource(R.string.measurement_add)) }
        }
        // The cells follow the measurements once the user's units are read.
        if (state == null || (cells.isEmpty() && state.measurements.isNotEmpty())) CircularProgressIndicator()
        // The list is drawn even while the progress indicator shows; with no cells yet it is
        // simply empty.
        LazyColumn {
            items(cells) { cell ->
                when (cell) {
                    is ResultHeaderState ->
                        Text(measurementValueText(cell.measurement.value, cell.measurement.type, cell.system, cell.lengthSystem))
                    is MeasurementDetailsCellState -> Text(stringResource(R.string.measurement_graph, cell.entries.size))
                    is HistoryItemsState -> cell.items.forEach { item ->
                        Column {
                            Text(measurementDateText(item.date))
                            Text(measurementValueText(item.value, item.type, item.system, item.lengthSystem))
                            // A null or empty comment draws no line at all.
                            item.comment?.takeIf { it.isNotEmpty() }?.let { Text(it) }
                            Row {
                                // Edit and delete both pass the history item's id. Edit opens the
                                // value editor with it, and delete removes it on the backend and
                                // then from the stored rows.
                                TextButton(onClick = { viewModel.onEdit(item.id) }) { Text(stringResource(R.string.measurement_edit)) }
                                TextButton(onClick = { viewModel.onDelete(item.id) }) { Text(stringResource(R.string.msr_action_delete)) }
                            }
                        }
                    }
                }
            }
        }
    }
}
