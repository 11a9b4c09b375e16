package graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import exercise.ExerciseDetailsRoute
import exerciseui.ExerciseContents

/** exercises_graph: the exercise list as its start, with the search, the form and the details. */
fun NavGraphBuilder.exercisesGraph() {
    navigation("exercise_list", "exercises_graph") {
        composable("exercise_list", content = ExerciseContents.LIST)
        composable("exercise_search", content = ExerciseContents.SEARCH)
        composable(
            "exercise_create?category_uuid={category_uuid}",
            listOf(navArgument("category_uuid") { type = NavType.StringType; nullable = true }),
            content = ExerciseContents.CREATE,
        )
        composable(ExerciseDetailsRoute.routePattern, ExerciseDetailsRoute.navArguments, content = ExerciseContents.DETAILS)
    }
}
