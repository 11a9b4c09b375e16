/*
 * Shows the selected category's small image, filling its parent; it changes when a state with
 * another category is passed in.
 */
package exercise.editor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
internal fun MuscleGroupImage(targetState: ExercisePageState) {
    Image(
        painter = painterResource(id = targetState.categoryType.imageSmallResId),
        contentDescription = "Muscle group",
        modifier = Modifier.fillMaxSize()
    )
}
