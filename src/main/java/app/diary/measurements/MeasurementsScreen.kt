/*
 * Draws the measurements overview from the view model's UI state: refresh and photo buttons, a
 * button per entry of availableMeasurements, the date range when both ends are known, and a lazy
 * list with one row per measurement. Every click becomes a MeasurementsAction sent through
 * onAction, so the screen keeps no state of its own and redraws whenever uiStateFlow emits.
 */
package app.diary.measurements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.measurement.measurementDateText
import app.measurement.measurementValueText
import kz.torvelin.fitjournal.R

/** measurement_list: a row per measurement type with its latest value; a row opens the type's details, a type with values can be chosen. */
@Composable
fun MeasurementsScreen(viewModel: MeasurementsViewModel) {
    // While the flow still holds null, the early return leaves the screen empty until the first
    // state arrives.
    val state = viewModel.uiStateFlow.collectAsState().value ?: return
    Column {
        Row {
            TextButton(onClick = { viewModel.onAction(RefreshAction) }) { Text(stringResource(R.string.measurements_refresh)) }
            TextButton(onClick = { viewModel.onAction(GalleryAction) }) { Text(stringResource(R.string.measurements_photos)) }
        }
        if (state.isLoading) CircularProgressIndicator()
        Row {
            state.availableMeasurements.forEach { row ->
                TextButton(onClick = { viewModel.onAction(TypeSelectedAction(row.type)) }) { Text(stringResource(row.type.getTitleResId())) }
            }
        }
        val min = state.min
        val max = state.max
        // The range shows only when both min and max are set; each LocalDate is widened to
        // midnight of that day before measurementDateText formats it.
        if (min != null && max != null) Text(stringResource(R.string.measurements_range, measurementDateText(min.atStartOfDay()), measurementDateText(max.atStartOfDay())))
        LazyColumn {
            items(state.measurements) { row ->
                Column(Modifier.clickable { viewModel.onAction(MeasurementDetailsAction(row.type)) }) {
                    Text(stringResource(row.type.getTitleResId()))
                    val measurement = row.measurement
                    if (measurement != null) {
                        Text(measurementValueText(measurement.value, row.type, row.measurementSystem, row.lengthMeasurementSystem))
                        Text(measurementDateText(measurement.date))
                    } else {
                        // A type with no recorded measurement shows a dash in place of its value
                        // and date.
                        Text("\u2014")
                    }
                }
            }
        }
    }
}
