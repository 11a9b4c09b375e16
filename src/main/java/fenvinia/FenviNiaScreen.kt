/*
 * Shows the exercise catalog: a row of categories, the exercises of the chosen category and, while
 * an import or replace is pending, a checkbox per exercise and a confirm button. It triggers the
 * first load itself, selects the first category when none is selected, and turns every UI event
 * into an error snackbar with a retry label. All user input goes to the view model as actions, and
 * the screen only reads uiState.
 */
package fenvinia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import app.workout.details.ButtonLabelLambda
import importdata.ImportAction
import kz.torvelin.fitjournal.R

/**
 * exercise_list: the categories, the exercises of the chosen one (the first one once loaded, as
 * creating an exercise needs a category) and, while an import or replace is pending, their
 * checkboxes and the confirm button.
 */
@Composable
fun FenviNiaScreen(viewModel: FenviNiaViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The strings are read here because stringResource is composable and can't be called inside
    // the LaunchedEffect below.
    val error = stringResource(R.string.exercises_error)
    val retry = stringResource(R.string.exercises_retry)
    // Keyed on Unit, so the load is requested once when this composable enters the composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { viewModel.onAction(ContinueClicked) }
    // showSnackbar suspends until the snackbar is dismissed, so events are shown one at a time,
    // and its result is discarded here.
    LaunchedEffect(Unit) { viewModel.uiEventFlow.collect { snackbarHostState.showSnackbar(error, retry) } }
    // Both handlers are built once per view model instance rather than on every recomposition.
    val onExerciseClick = remember(viewModel) { exerciseClickHandler(viewModel) }
    val onExerciseSelect = remember(viewModel) { exerciseSelectHandler(viewModel) }
    Column {
        TopAppBar(title = {}, actions = topAppBarActions(viewModel))
        // Every state other than PageLoaded, including Loading, shows only the spinner.
        val page = state as? PageLoaded
        if (page == null) {
            CircularProgressIndicator()
        } else {
            val first = page.categories.firstOrNull()
            // Runs whenever the first category changes, but selects it only if no category is
            // selected, so a category the user picked survives a reload.
            LaunchedEffect(first?.category) {
                if (first != null && page.categories.none { it.selected }) viewModel.onAction(CategorySelected(first.category))
            }
            LazyRow {
                // Keys are category uuids, and Compose requires them to be unique within the row.
                items(page.categories, key = { it.category.uuid }) { item ->
                    TextButton(onClick = { viewModel.onAction(CategorySelected(item.category)) }) {
                        // For example, a count of 3 shows "Chest (3)" and a count of 0 shows just
                        // the name, with a null name shown as an empty string.
                        Text(if (item.count > 0) "${item.category.name} (${item.count})" else item.category.name.orEmpty())
                    }
                }
            }
            LazyColumn {
                // Exercise ids serve as the keys, so they must be unique within the list.
                items(page.exercises, key = { it.exercise.id }) { item ->
                    Row(Modifier.clickable { onExerciseClick(item.exercise) }) {
                        Text(item.exercise.name.orEmpty())
                        // The checkbox gets a spoken label naming the exercise, because the box
                        // itself has no visible text.
                        if (page.importAction != null) {
                            val label = stringResource(R.string.exercise_select, item.exercise.name.orEmpty())
                            Checkbox(item.selected, { onExerciseSelect(item.exercise) }, Modifier.semantics { contentDescription = label })
                        }
                    }
                }
            }
            if (page.importAction != null) {
                // Enabled only while at least one exercise is selected and no import is running.
                // The label follows the pending action: the import label for IMPORT and the
                // replace label otherwise.
                Button(onClick = { viewModel.onAction(ImportConfirmed) }, enabled = page.hasSelectedExercises && !page.isImporting) {
                    (if (page.importAction == ImportAction.IMPORT) ButtonLabelLambda.importButton else ButtonLabelLambda.replaceButton)(this)
                }
            }
        }
        // Placed after the content, so it is drawn even while the spinner shows.
        SnackbarHost(snackbarHostState, snackbar = errorSnackbar(viewModel))
    }
}
