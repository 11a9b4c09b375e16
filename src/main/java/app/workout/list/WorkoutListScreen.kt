package app.workout.list

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/** workout_list: the calendar button, the calendar while it is expanded, and the past workouts; the history loads on opening. */
@Composable
fun WorkoutListScreen(viewModel: WorkoutListViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    LaunchedEffect(Unit) { viewModel.handleIntent(WorkoutListIntent.RefreshRequested(false)) }
    Column {
        WorkoutListTopBarActions(state, viewModel)
        (state as? PageLoaded)?.takeIf { it.isCalendarExpanded }?.let { WorkoutCalendar(it, viewModel) }
        WorkoutListBody(state, viewModel)
    }
}
