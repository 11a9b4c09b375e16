package graphs

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.timer2.TimerScreen
import app.importing.ImportScreen
import app.workout.WorkoutSummaryScreen
import app.workout.detail.WorkoutScreen
import app.workout.list.WorkoutListScreen
import app.workout4.WorkoutSetScreen
import textentry.TextEntryScreen

/** workout_nav_graph?date=: the workout day, its sets, the comment of an exercise, the import from another day and the rest timer. */
fun NavGraphBuilder.workoutNavGraph() {
    navigation("workout", "workout_nav_graph?date={date}") {
        composable("workout") { WorkoutScreen(hiltViewModel()) }
    }
    composable("workout_set/{workout_exercise_id}?workout_set_id={workout_set_id}") { WorkoutSetScreen(hiltViewModel()) }
    composable("import_record") { ImportScreen(hiltViewModel()) }
    composable("workout_exercise_comment/{workout_exercise_id}") { TextEntryScreen(hiltViewModel()) }
    // Reached from the workout day's timer button (OnTimerClicked).
    composable("workout_timer") { TimerScreen(hiltViewModel()) }
}

/** workout_history_graph: the past workouts with their calendar, and the summary of a day. */
fun NavGraphBuilder.workoutHistoryGraph() {
    navigation("workout_list", "workout_history_graph") {
        composable("workout_list") { WorkoutListScreen(hiltViewModel()) }
        composable("workout_details/{workout_date}") { WorkoutSummaryScreen(hiltViewModel()) }
    }
}
