/*
 * The day summary, drawn from WorkoutViewModel's state flow. Every button and card tap goes back
 * through onEvent, and the screen holds no state of its own. Until the state is WorkoutLoaded, the
 * header is blank and the list is empty.
 */
package app.workout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.sun.jna.Y_2
import kz.torvelin.fitjournal.R
import workout.ExerciseType

/** workout_details/{workout_date}: the day's exercises with their sets; opens the day's workout and its workload distribution. */
@Composable
fun WorkoutSummaryScreen(viewModel: WorkoutViewModel) {
    val state by viewModel.state.collectAsState()
    // Any state but WorkoutLoaded, such as EmptyFlowValue, becomes null here; the header, spinner
    // and list below treat null as not loaded yet.
    val loaded = state as? WorkoutLoaded
    Column {
        Text(loaded?.let { Y_2.N("EEE, d MMM yyyy", it.workout.date) }.orEmpty())
        Row {
            TextButton(onClick = { viewModel.onEvent(OpenWorkoutNavGraph) }) { Text(stringResource(R.string.workout_summary_open)) }
            TextButton(onClick = { viewModel.onEvent(ReloadWorkouts) }) { Text(stringResource(R.string.workout_refresh)) }
            TextButton(onClick = { viewModel.onEvent(OpenWorkloadDistribution) }) { Text(stringResource(R.string.workout_summary_workload)) }
        }
        // Shows before the first load, and also while a reload sets isLoading, with the list
        // already on screen.
        if (loaded == null || loaded.isLoading) CircularProgressIndicator()
        LazyColumn {
            items(loaded?.items.orEmpty()) { item ->
                Card(Modifier.clickable { viewModel.onEvent(OnExerciseClick(item.exercise)) }) {
                    Text(item.exercise.name.orEmpty())
                    // An exercise's sets are joined by two spaces. A missing value prints as
                    // nothing, so a set with weight 80 and no reps reads "80 × ".
                    Text(item.sets.joinToString("  ") { set ->
                        when (set.type) {
                            ExerciseType.WEIGHT_REPS -> "${set.weight ?: ""} × ${set.reps ?: ""}"
                            ExerciseType.DISTANCE_DURATION -> "${set.distance ?: ""} × ${set.duration ?: ""}"
                        }
                    })
                }
            }
        }
    }
}
