package exerciseui

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import fenvinia.FenviNiaScreen

/** The contents of exercises_graph's destinations. */
enum class ExerciseContents : (AnimatedContentScope, NavBackStackEntry) -> Unit {
    LIST;

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) = when (this) {
        LIST -> FenviNiaScreen()
    }
}
