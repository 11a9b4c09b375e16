package graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import exerciseui.ExerciseContents

/** exercises_graph: the exercise list as its start, with the search, the form, the details and the workload. */
fun NavGraphBuilder.exercisesGraph() {
    navigation("exercise_list", "exercises_graph") {
        composable("exercise_list", content = ExerciseContents.LIST)
    }
}
