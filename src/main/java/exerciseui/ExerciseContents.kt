package exerciseui

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import exercise.ExerciseDetailsScreen
import exercise.editor.ExerciseFormScreen
import fenvinia.FenviNiaScreen
import velrolio.VelroLioScreen

/** The contents of exercises_graph's destinations. */
enum class ExerciseContents : (AnimatedContentScope, NavBackStackEntry) -> Unit {
    LIST, SEARCH, CREATE, DETAILS;

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) = when (this) {
        LIST -> FenviNiaScreen()
        SEARCH -> VelroLioScreen()
        CREATE -> ExerciseFormScreen()
        DETAILS -> ExerciseDetailsScreen()
    }
}
