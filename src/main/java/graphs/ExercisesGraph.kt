/*
 * Registers the exercises graph with the exercise list as its start, and a separate bottom-sheet
 * route that shows the same details screen.
 */
package graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import exercise.ExerciseDetailsRoute
import exercise.ExerciseDetailsScreen
import exercise.editor.ExerciseFormScreen
import fenvinia.FenviNiaScreen
import sheets.bottomSheet
import velrolio.VelroLioScreen

/** exercises_graph: the exercise list as its start, with the search, the form and the details. */
fun NavGraphBuilder.exercisesGraph() {
    navigation("exercise_list", "exercises_graph") {
        composable("exercise_list") { FenviNiaScreen() }
        composable("exercise_search") { VelroLioScreen() }
        // category_uuid is a nullable query argument, so a plain "exercise_create" still matches
        // this route.
        composable(
            "exercise_create?category_uuid={category_uuid}",
            listOf(navArgument("category_uuid") { type = NavType.StringType; nullable = true }),
        ) { ExerciseFormScreen() }
        // The details route's pattern and its arguments both come from ExerciseDetailsRoute.
        composable(ExerciseDetailsRoute.routePattern, ExerciseDetailsRoute.navArguments) { ExerciseDetailsScreen() }
    }
}

/** exercise_details_bottom_sheet/{exerciseId}/{segment}: an exercise's details over the workout day. */
fun NavGraphBuilder.exerciseDetailsSheet() {
    // Both exerciseId and segment are path parts of type String, so both must be present for the
    // route to match.
    bottomSheet(
        "exercise_details_bottom_sheet/{exerciseId}/{segment}",
        listOf(navArgument("exerciseId") { type = NavType.StringType }, navArgument("segment") { type = NavType.StringType }),
    ) { ExerciseDetailsScreen() }
}
