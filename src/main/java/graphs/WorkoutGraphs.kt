package graphs

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.findActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.timer2.TimerScreen
import app.timer2.TimerViewModel
import app.importing.ImportScreen
import app.workout.WorkoutSummaryScreen
import app.importing.ImportViewModel
import app.workout.detail.WorkoutScreen
import app.workout.detail.WorkoutViewModel
import app.workout.list.WorkoutListScreen
import app.workout.list.WorkoutListViewModel
import app.workout4.ExerciseEditViewModel
import app.workout4.WorkoutSetScreen
import builders.ViewModelGraphBuilder
import textentry.TextEntryScreen
import textentry.TextEntryViewModel
import hilt.viewmodel.ViewModelFactory

/** The view model of [cls] kept by the back-stack [entry], made by the app's view-model factory from the entry's arguments. */
@Composable
fun <T : ViewModel> entryViewModel(entry: NavBackStackEntry, cls: Class<T>): T {
    val activity = LocalContext.current.findActivity() as ComponentActivity
    return remember(entry) {
        ViewModelProvider.create(entry.viewModelStore, ViewModelFactory(ViewModelGraphBuilder(activity), 0), entry.defaultViewModelCreationExtras)[cls]
    }
}

/** workout_nav_graph?date=: the workout day, its sets, the comment of an exercise, the import from another day and the rest timer. */
fun NavGraphBuilder.workoutNavGraph() {
    navigation("workout", "workout_nav_graph?date={date}") {
        composable("workout") { entry -> WorkoutScreen(entryViewModel(entry, WorkoutViewModel::class.java)) }
    }
    composable("workout_set/{workout_exercise_id}?workout_set_id={workout_set_id}") { entry ->
        WorkoutSetScreen(entryViewModel(entry, ExerciseEditViewModel::class.java))
    }
    composable("import_record") { entry -> ImportScreen(entryViewModel(entry, ImportViewModel::class.java)) }
    composable("workout_exercise_comment/{workout_exercise_id}") { entry -> TextEntryScreen(entryViewModel(entry, TextEntryViewModel::class.java)) }
    // Reached from the workout day's timer button (OnTimerClicked).
    composable("workout_timer") { entry -> TimerScreen(entryViewModel(entry, TimerViewModel::class.java)) }
}

/** workout_history_graph: the past workouts with their calendar, and the summary of a day. */
fun NavGraphBuilder.workoutHistoryGraph() {
    navigation("workout_list", "workout_history_graph") {
        composable("workout_list") { entry -> WorkoutListScreen(entryViewModel(entry, WorkoutListViewModel::class.java)) }
        composable("workout_details/{workout_date}") { entry -> WorkoutSummaryScreen(entryViewModel(entry, app.workout.WorkoutViewModel::class.java)) }
    }
}
