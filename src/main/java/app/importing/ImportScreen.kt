package app.importing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.findActivity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kz.torvelin.fitjournal.R
import workout.setitem.WorkoutSetItemViewState

/**
 * import_record: the calendar while no day is picked; then the picked day's records to select and
 * the import button, or the welcome text when the day has none.
 */
@Composable
fun ImportScreen(viewModel: ImportViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column {
        AnimatedVisibility(state.calendarExpanded) { CalendarContentLambda(state, viewModel, 0)(this) }
        AnimatedVisibility(!state.calendarExpanded) { CalendarContentLambda(state, viewModel, 1)(this) }
        AnimatedVisibility(state.calendarExpanded && state.selectedDate == null, content = EmptyStateAnimation)
        AnimatedVisibility(!state.calendarExpanded) { CalendarContentLambda(state, viewModel, 2)(this) }
        AnimatedVisibility(!state.calendarExpanded && state.records.isNotEmpty()) { CalendarContentLambda(state, viewModel, 3)(this) }
    }
}

/** A record of the picked day, selected whole: its exercises and their sets. */
@Composable
internal fun WorkoutRecordItem(record: WorkoutRecordViewState, onClick: () -> Unit) {
    Card(Modifier.clickable(onClick = onClick)) {
        Checkbox(record.isSelected, { onClick() })
        for (exercise in record.exercises) {
            Text(exercise.name)
            Text(exercise.setViewStates.filterIsInstance<WorkoutSetItemViewState>().joinToString("  ") { "${it.topValue} × ${it.bottomValue}" })
        }
    }
}

/** The import button with its text; a progress mark while the import runs. */
@Composable
internal fun AnimationComposable(modifier: Modifier, text: String, importInProgress: Boolean, onClick: () -> Unit) {
    Column(modifier) {
        Text(text)
        if (importInProgress) CircularProgressIndicator()
        Button(onClick = onClick, enabled = !importInProgress) { Text(stringResource(R.string.import_button)) }
    }
}

/** The height of the navigation bar drawn over the bottom of the app's content. */
@Composable
internal fun bottomInset(): Dp {
    val context = LocalContext.current
    val view = context.findActivity()?.window?.decorView ?: return 0.dp
    val pixels = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
    return (pixels / context.resources.displayMetrics.density).dp
}
