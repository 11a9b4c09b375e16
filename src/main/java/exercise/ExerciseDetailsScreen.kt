/*
 * Draws the exercise details from the view model's state and effect flows: a spinner until the
 * state is ExerciseLoadedState, then the name, two segment buttons that send SelectSegmentAction,
 * and either the Details items, drawn by their runtime type, or the History days with one line per
 * set. The effect is handled after the column, so the rename dialog shows over the content, and a
 * Dismiss effect becomes a single CloseAction, which the view model answers by navigating up.
 */
package exercise

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.exercise.details.ExerciseDetailsImageViewState
import app.exercise.details.ExerciseImagePage
import actionitems.ActionItem
import images.ExerciseImageItem
import details.DetailSegment
import kz.torvelin.fitjournal.R
import workout.ExerciseType
import workout.WorkoutSet

/** exercise_details: the segments, and for Details the exercise's image, its muscle groups and its actions. */
@Composable
fun ExerciseDetailsScreen(viewModel: ExerciseDetailsViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    // The effect is held state, not a one-shot event, so the dialog stays up until the view model
    // sets it back to null.
    val effect by viewModel.effect.collectAsState()
    val loaded = state as? ExerciseLoadedState
    Column {
        if (loaded == null) {
            CircularProgressIndicator()
        } else {
            Text(loaded.exercise.name.orEmpty())
            Row {
                TextButton(onClick = { viewModel.onAction(SelectSegmentAction(DetailSegment.Details)) }) { Text(stringResource(R.string.exercise_details)) }
                TextButton(onClick = { viewModel.onAction(SelectSegmentAction(DetailSegment.History)) }) { Text(stringResource(R.string.exercise_history)) }
            }
            if (loaded.segment == DetailSegment.Details) {
                // Items are of type Any; ExerciseDetailsItem draws the three known kinds and
                // nothing for any other.
                for (item in loaded.items) ExerciseDetailsItem(item, viewModel)
            } else {
                for (day in loaded.history) {
                    Text(day.dateTitle)
                    // Every set of every exercise state logged that day becomes one line, as
                    // setText formats it.
                    for (state in day.exerciseStates) for (set in state.setViewStates) Text(setText(set.set))
                }
            }
        }
    }
    when (val shown = effect) {
        is ShowRenameDialogEffect -> RenameDialog(shown, viewModel)
        // Keyed on the effect, so CloseAction is sent once while Dismiss stays set, not on each
        // recomposition.
        ExerciseDetailsEffect.Dismiss -> LaunchedEffect(shown) { viewModel.onAction(CloseAction) }
        null -> Unit
    }
}

@Composable
private fun ExerciseDetailsItem(item: Any, viewModel: ExerciseDetailsViewModel) {
    when (item) {
        is ExerciseDetailsImageViewState -> {
            // With image1 set the pager has 2 pages, otherwise 1; the same count is passed to each
            // page.
            val pageCount = if (item.exercise.image1 != null) 2 else 1
            HorizontalPager(rememberPagerState { pageCount }) { page -> ExerciseImagePage(page, item, pageCount) }
        }
        is ExerciseImageItem -> Column {
            Text(stringResource(R.string.exercise_muscle_groups))
            // Each muscle group is listed by its type's title resource, in the order the view
            // model built them, primary first.
            for (choice in item.choices) Text(stringResource(choice.type.titleResId))
        }
        is ActionItem -> Row {
            for (action in item.actions) {
                // RENAME maps to RenameAction and every other action to DeleteAction.
                TextButton(onClick = { viewModel.onAction(if (action == ExerciseAction.RENAME) RenameAction else DeleteAction) }) {
                    Text(stringResource(if (action == ExerciseAction.RENAME) R.string.exercise_rename else R.string.exercise_delete))
                }
            }
        }
    }
}

/** A set as the history lists it: weight and repetitions, or distance and duration. */
private fun setText(set: WorkoutSet) =
    if (set.type == ExerciseType.WEIGHT_REPS) "${set.weight ?: 0.0} × ${set.reps ?: 0}" else "${set.distance ?: 0.0} / ${set.duration ?: 0}"

/** The new name, confirmed when it keeps at least 2 characters once trimmed (ActionCallback kind 3's rule; its merged file does not compile yet). */
@Composable
private fun RenameDialog(effect: ShowRenameDialogEffect, viewModel: ExerciseDetailsViewModel) {
    // Keyed on the effect, so each new dialog effect resets the field; after a failed rename the
    // view model posts the attempted name again, and the field shows it.
    var name by remember(effect) { mutableStateOf(effect.name) }
    // Tapping outside and Cancel both send DismissRenameAction. Confirm trims first: " a " becomes
    // "a", 1 character, so nothing is sent and the dialog stays; "ab " sends
    // ConfirmRenameAction("ab").
    AlertDialog(
        onDismissRequest = { viewModel.onAction(DismissRenameAction) },
        title = { Text(stringResource(R.string.exercise_rename)) },
        text = { TextField(name, { name = it }, label = { Text(stringResource(R.string.exercise_name)) }) },
        dismissButton = { TextButton(onClick = { viewModel.onAction(DismissRenameAction) }) { Text(stringResource(R.string.exercise_cancel)) } },
        confirmButton = {
            TextButton(onClick = {
                val trimmed = name.trim()
                if (trimmed.isNotEmpty() && trimmed.length >= 2) viewModel.onAction(ConfirmRenameAction(trimmed))
            }) { Text(stringResource(R.string.exercise_confirm)) }
        },
    )
}
