/*
 * Describes navigation to an exercise's details screen: a builder for concrete paths, plus the
 * pattern and typed arguments navigation uses to read them back.
 */
package exercise

import androidx.navigation.NavType
import androidx.navigation.navArgument
import details.DetailSegment
import navigation.NavRoute

object ExerciseDetailsRoute : NavRoute {
    // The details segment is always the one opened.
    fun buildRoute(exerciseUuid: String): String {
        val selectedSegment = DetailSegment.Details
        // The segment goes in through its toString, which must match a constant name so the
        // EnumType argument can parse it back.
        return "exercise_details/$exerciseUuid/$selectedSegment"
    }

    override val routePattern = "exercise_details/{exercise_uuid}/{selected_segment}"

    /**
     * The getter builds a new argument list on every access.
     */
    override val navArguments
        get() = listOf(
            navArgument("exercise_uuid") {
                type = NavType.StringType
            },
            navArgument("selected_segment") {
                type = NavType.EnumType(DetailSegment::class.java)
            }
        )

}
