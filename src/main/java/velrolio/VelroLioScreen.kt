/*
 * Draws the exercise search screen from the view model's PageLoaded state and turns each gesture
 * into a SearchAction passed to onAction. The query text is held by the composable and forwarded
 * on each keystroke. The list, the checkboxes and the confirm button follow only the state the
 * view model publishes. Checkboxes and confirm appear only while that state holds an import
 * action.
 */
package velrolio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import app.workout.details.ButtonLabelLambda
import importdata.ImportAction
import kz.torvelin.fitjournal.R

/** exercise_search: the query field, the exercises found and, while an import or replace is pending, their checkboxes and the confirm. */
@Composable
fun VelroLioScreen(viewModel: VelroLioViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    // The text is kept here so the field shows each keystroke at once, before any state comes back
    // from the view model.
    var query by remember { mutableStateOf("") }
    Column {
        TopAppBar(
            title = {
                TextField(query, {
                    // The local text is set first so the field updates, then the view model is
                    // told of the new query.
                    query = it
                    viewModel.onAction(SearchQueryChanged(it))
                }, label = { Text(stringResource(R.string.exercise_search)) })
            },
            navigationIcon = {
                IconButton(onClick = { viewModel.onAction(ButtonClick) }) {
                    Icon(Icons.Default.ArrowBack, stringResource(R.string.exercise_back))
                }
            },
        )
        LazyColumn {
            // Rows are keyed by exercise id so Compose keeps each row's state as results change;
            // ids must be unique in the list, since LazyColumn rejects duplicate keys.
            items(state.items, key = { it.exercise.id }) { item ->
                Row(Modifier.clickable { viewModel.onAction(ExerciseClick(item.exercise)) }) {
                    Text(item.exercise.name.orEmpty())
                    if (state.importAction != null) {
                        // The description names the exercise, so screen readers can tell one row's
                        // checkbox from another's.
                        val label = stringResource(R.string.exercise_select, item.exercise.name.orEmpty())
                        Checkbox(item.isSelected, { viewModel.onAction(ExerciseSelected(item.exercise)) }, Modifier.semantics { contentDescription = label })
                    }
                }
            }
        }
        // IMPORT shows the import label; any other action shows the replace label.
        if (state.importAction != null) {
            // Disabled while a confirm runs and until something is ticked, so neither a second tap
            // nor an empty selection is sent.
            Button(onClick = { viewModel.onAction(ConfirmClick) }, enabled = !state.loading && state.items.any { it.isSelected }) {
                (if (state.importAction == ImportAction.IMPORT) ButtonLabelLambda.importButton else ButtonLabelLambda.replaceButton)(this)
            }
        }
    }
}
