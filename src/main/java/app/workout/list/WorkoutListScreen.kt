/*
 * The history screen, drawn from WorkoutListViewModel's state flow. Both the first load and a
 * pull-to-refresh go back as RefreshRequested intents, with the flag telling them apart.
 */
package app.workout.list

import androidx.compose.foundation.layout.Column
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

/** workout_list: the calendar button, the calendar while it is expanded, and the past workouts; the history loads on opening, and pulling fetches it again. */
@Composable
fun WorkoutListScreen(viewModel: WorkoutListViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    // Keyed on Unit, so the first load is sent once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) { viewModel.handleIntent(WorkoutListIntent.RefreshRequested(false)) }
    // Only a PageLoaded state can be refreshing; any other state keeps the pull indicator idle.
    val refreshing = (state as? PageLoaded)?.isRefreshing == true
    val refreshState = rememberPullRefreshState(refreshing, { viewModel.handleIntent(WorkoutListIntent.RefreshRequested(true)) })
    Column(Modifier.pullRefresh(refreshState)) {
        WorkoutListTopBarActions(state, viewModel)
        (state as? PageLoaded)?.takeIf { it.isCalendarExpanded }?.let { WorkoutCalendar(it, viewModel) }
        WorkoutListBody(state, viewModel)
        PullRefreshIndicator(refreshing, refreshState)
    }
}
