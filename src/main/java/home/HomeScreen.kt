package home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.diary.DiariesItem
import app.entries.EntriesItem
import app.feature.homeworkout.DateAxisFormatter
import app.feature.homeworkout.HomeWorkoutRateEntry
import app.feature.homeworkout.HomeWorkoutRateState
import app.header.AccountHeaderItem
import app.section.SectionType
import axis.AxisBase
import home.header.HomeHeaderViewState
import com.sun.jna.Y_2
import home.navigation.FeatureNavGraph
import home.navigation.HomeViewModel
import home.navigation.OpenDiaryList
import home.navigation.NavigationEventHandler
import home.navigation.OpenProfile
import home.navigation.OpenWorkoutNavGraph
import home.navigation.OpenWorkoutDetails
import home.navigation.OpenWorkloadDistribution
import home.navigation.PageLoaded
import home.navigation.PullToRefresh
import home.pinned.HomePinnedNotesViewState
import kz.torvelin.fitjournal.R
import summaries.MuscleGroupSummary
import workload.WorkloadLegend

/**
 * Home (route home): the items HomeViewModel loaded, in their order: the user's name (opens the profile), the workout
 * section's buttons (today's workout, the history), the workout rate, the recent workouts (each opens its day), the muscle
 * groups (open the workload distribution), the diaries (open the diary list) and the pinned notes (each opens the note).
 * Pulling refreshes. With no chart renderer the workout rate is a row a week (its axis label and its workouts) and the
 * muscle groups a row a group (its share of the sets, as the workload legend shows it).
 */
@Composable
internal fun HomeScreen(viewModel: HomeViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val page = state as? PageLoaded
    val refreshing = page?.isRefreshing == true
    val refreshState = rememberPullRefreshState(refreshing, { viewModel.onAction(PullToRefresh) })
    Box(Modifier.pullRefresh(refreshState)) {
        LazyColumn {
            items(page?.items.orEmpty()) { item ->
                when (item) {
                    is AccountHeaderItem -> Text(item.account.name, Modifier.clickable { viewModel.onAction(OpenProfile) })
                    is HomeHeaderViewState -> if (item.type == SectionType.ANALYTICS) Row {
                        TextButton(onClick = { viewModel.onAction(OpenWorkoutNavGraph) }) { Text(stringResource(R.string.home_todays_workout)) }
                        TextButton(onClick = { viewModel.onAction(FeatureNavGraph) }) { Text(stringResource(R.string.home_all_workouts)) }
                    }
                    is HomeWorkoutRateState -> Column {
                        Text(stringResource(R.string.home_workout_rate))
                        val axis = DateAxisFormatter(item.entries, 0)
                        item.entries.forEachIndexed { index, entry ->
                            val range = axis.format(index.toFloat(), AxisBase()).replace('\n', ' ')
                            Text(stringResource(R.string.home_workout_rate_entry, range, (entry as HomeWorkoutRateEntry).workoutCount))
                        }
                        if (item.isFakeData) Text(stringResource(R.string.home_workout_rate_none))
                    }
                    is MuscleGroupSummary -> Column(Modifier.clickable { viewModel.onAction(OpenWorkloadDistribution) }) {
                        Text(stringResource(R.string.home_muscle_groups))
                        WorkloadLegend(item)
                    }
                    is EntriesItem -> item.entries.forEach { entry ->
                        val exercises = entry.records.flatMap { it.exercises }.joinToString(", ") { it.exercise.name.orEmpty() }
                        Text(Y_2.N("yyyy-MM-dd", entry.date) + " " + exercises,
                            Modifier.clickable { viewModel.onAction(OpenWorkoutDetails(entry.date)) })
                    }
                    is DiariesItem -> item.diaries.forEach { diary ->
                        Text(diary.diaryName, Modifier.clickable { viewModel.onAction(OpenDiaryList) })
                    }
                    is HomePinnedNotesViewState -> item.notes.forEach { note ->
                        Text(note.text, Modifier.clickable { NavigationEventHandler(viewModel, 1)(note) })
                    }
                }
            }
        }
        PullRefreshIndicator(refreshing, refreshState)
    }
}
