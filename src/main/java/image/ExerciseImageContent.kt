package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import exercises.Exercise

/** The exercise's own picture, loaded from its first image address. */
@Composable
fun ExerciseImageContent(modifier: Modifier, exercise: Exercise) {
    AsyncImage(model = exercise.image1, contentDescription = exercise.name, modifier = modifier)
}
