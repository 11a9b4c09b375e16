package graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.navigation2.NavControllerStack
import app.ui.NavigationFlowCollector
import exercise.ExerciseDetailsRoute
import exercise.ExerciseDetailsScreen
import exercise.editor.ExerciseFormScreen
import fenvinia.FenviNiaScreen
import kotlinx.coroutines.CoroutineScope
import sheets.bottomSheet
import velrolio.VelroLioScreen

/** While a screen of the graph shows, the view models' navigation commands reach the current controller. */
@Suppress("UNCHECKED_CAST")
internal fun exerciseNavigation(navigationManager: NavControllerStack): @Composable () -> Unit = {
    LaunchedEffect(navigationManager, NavigationFlowCollector(navigationManager, null) as suspend CoroutineScope.() -> Unit)
}

/** exercises_graph: the exercise list as its start, with the search, the form and the details. */
fun NavGraphBuilder.exercisesGraph(navigationManager: NavControllerStack) {
    val follow = exerciseNavigation(navigationManager)
    navigation("exercise_list", "exercises_graph") {
        composable("exercise_list") { follow(); FenviNiaScreen() }
        composable("exercise_search") { follow(); VelroLioScreen() }
        composable(
            "exercise_create?category_uuid={category_uuid}",
            listOf(navArgument("category_uuid") { type = NavType.StringType; nullable = true }),
        ) { follow(); ExerciseFormScreen() }
        composable(ExerciseDetailsRoute.routePattern, ExerciseDetailsRoute.navArguments) { follow(); ExerciseDetailsScreen() }
    }
}

/** exercise_details_bottom_sheet/{exerciseId}/{segment}: an exercise's details over the workout day. */
fun NavGraphBuilder.exerciseDetailsSheet(navigationManager: NavControllerStack) {
    val follow = exerciseNavigation(navigationManager)
    bottomSheet(
        "exercise_details_bottom_sheet/{exerciseId}/{segment}",
        listOf(navArgument("exerciseId") { type = NavType.StringType }, navArgument("segment") { type = NavType.StringType }),
    ) { follow(); ExerciseDetailsScreen() }
}
