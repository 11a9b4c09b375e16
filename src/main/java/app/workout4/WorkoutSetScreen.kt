/*
 * Draws the set editor from the view model's state and turns the two typed fields into events.
 * Nothing is drawn until the state is a PageLoaded. The field labels follow the page's result type
 * and measurement system. Save parses both fields into an UpsertSet, and Delete sends
 * DefaultWorkoutSetConfig. Each field holds local edits until the view model emits a different
 * value for it, and every control is disabled while the page is loading.
 */
package app.workout4

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import api.model.UnitSystem
import kz.torvelin.fitjournal.R
import workout.ExerciseType

/**
 * workout_set: the two fields of the set as its exercise records it (weight and reps, or distance and
 * duration, in the user's units), Save, and Delete while an existing set is edited.
 */
@Composable
fun WorkoutSetScreen(viewModel: ExerciseEditViewModel) {
    // Collecting the StateFlow recomposes the screen with each new state the view model emits.
    val state by viewModel.state.collectAsState()
    // Every state other than PageLoaded returns here and draws nothing, not even the scaffold.
    val page = state as? PageLoaded ?: return
    // Keyed on page.topValue: typing survives recomposition, but when the view model emits a
    // different topValue, for example once an existing set has loaded, the field is reset to that
    // value.
    var top by remember(page.topValue) { mutableStateOf(page.topValue) }
    var bottom by remember(page.bottomValue) { mutableStateOf(page.bottomValue) }
    // Only LB_MI counts as imperial; every other unit system gets the kg and km labels.
    val imperial = page.measurementSystem == UnitSystem.LB_MI
    // The when is used as a value with no else, so it must cover every ExerciseType; a new type
    // needs its own label pair here. For example, WEIGHT_REPS with LB_MI gives the lbs weight
    // label over the reps label.
    val (topLabel, bottomLabel) = when (page.resultType) {
        ExerciseType.WEIGHT_REPS -> (if (imperial) R.string.workout_set_weight_lbs else R.string.workout_set_weight_kg) to R.string.workout_set_reps
        ExerciseType.DISTANCE_DURATION -> (if (imperial) R.string.workout_set_distance_mi else R.string.workout_set_distance_km) to R.string.workout_set_duration
    }
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.workout_set_title)) }, actions = {
            if (page.isEditingSet) {
                // Delete appears only while an existing set is edited, never for a new one.
                IconButton(onClick = { viewModel.onEvent(DefaultWorkoutSetConfig.INSTANCE) }, enabled = !page.isLoading) {
                    // The icon is a stored composable lambda, invoked directly with the current
                    // composer and a changed mask of 0.
                    DeleteSetIconSingletons.DELETE_SET_ICON.invoke(currentComposer, 0)
                }
            }
        })
    }) {
        Column {
            TextField(top, { top = it }, label = { Text(stringResource(topLabel)) }, enabled = !page.isLoading)
            TextField(bottom, { bottom = it }, label = { Text(stringResource(bottomLabel)) }, enabled = !page.isLoading)
            // Top is trimmed and its comma becomes a dot, so "62,5" is sent as 62.5. Bottom is
            // parsed as an Int, so "10.5" or an empty field is sent as null, as is an unparsable
            // top. The page's difficultyType is passed through unchanged.
            Button(onClick = {
                viewModel.onEvent(UpsertSet(top.trim().replace(",", ".").toDoubleOrNull(), bottom.trim().toIntOrNull(), page.difficultyType))
            }, enabled = !page.isLoading) {
                Text(stringResource(R.string.workout_set_save))
            }
        }
    }
}
