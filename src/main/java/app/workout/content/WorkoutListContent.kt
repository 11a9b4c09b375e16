/*
 * One loaded page of the workout history, drawn as cards. A tap sends DateSelected with that
 * card's workout date to WorkoutListViewModel.
 */
package app.workout.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.workout.list.DateSelected
import app.workout.list.PageLoaded
import app.workout.list.WorkoutListViewModel
import com.sun.jna.Y_2
import kz.torvelin.fitjournal.R

/** The past workouts, newest first: each day with its muscle groups opens that day's summary. */
@Composable
fun WorkoutListContent(state: PageLoaded, viewModel: WorkoutListViewModel) {
    val context = LocalContext.current
    // One spinner covers both the first load and a refresh.
    if (state.isLoading || state.isRefreshing) CircularProgressIndicator()
    // The empty message waits until neither load is running, so a list that is empty only because
    // it is still loading is not reported as having no workouts.
    if (state.items.isEmpty() && !state.isLoading && !state.isRefreshing) Text(stringResource(R.string.workout_list_empty))
    LazyColumn {
        items(state.items) { item ->
            Card(Modifier.clickable { viewModel.handleIntent(DateSelected(item.workout.date)) }) {
                Text(Y_2.N("EEE, d MMM yyyy", item.workout.date))
                // formatExercises takes the Context read above, since LocalContext can only be
                // read in composable scope and not inside it.
                Text(stringResource(R.string.workout_list_exercises, item.workout.getExerciseCount(), item.workout.formatExercises(context)))
            }
        }
    }
}
