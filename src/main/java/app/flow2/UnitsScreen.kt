/*
 * Each recomposition splits page.items by runtime type into weight-system and length-unit cells,
 * each group under its heading, and draws every cell through ViewStateInvoker with an
 * ActionForwarder on the same view model.
 */
package app.flow2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.settings4.SettingsLengthCellState
import app.settings5.SettingsMeasurementItemViewState
import app.settings5.ViewStateInvoker
import kz.torvelin.fitjournal.R

/** settings_measurements: the weight-system cells, then the length-unit cells; a click saves the choice. */
@Composable
fun UnitsScreen(viewModel: ComposeViewModel) {
    val page by viewModel.uiState.collectAsState()
    Column {
        Text(stringResource(R.string.units_weight_system))
        for (item in page.items.filterIsInstance<SettingsMeasurementItemViewState>()) {
            ViewStateInvoker(null, item, ActionForwarder(viewModel, 0), 0, 0).invoke(currentComposer, 0)
        }
        Text(stringResource(R.string.units_length))
        // As above, with 1 instead of 0 for ActionForwarder and the last ViewStateInvoker
        // argument; items of neither type are skipped.
        for (item in page.items.filterIsInstance<SettingsLengthCellState>()) {
            ViewStateInvoker(null, item, ActionForwarder(viewModel, 1), 0, 1).invoke(currentComposer, 0)
        }
    }
}
