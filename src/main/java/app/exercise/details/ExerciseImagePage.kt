/*
 * Renders one page of the exercise image pager. With exactly two pages, page 0 shows the exercise
 * content and page 1 shows the large muscle image. With any other page count, every page shows
 * that muscle image.
 */
package app.exercise.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import image.ExerciseImageContent

@Composable
internal fun PagerScope.ExerciseImagePage(
    page: Int,
    state: ExerciseDetailsImageViewState,
    pageCount: Int,
) {
    if (pageCount == 2) {
        // With two pages, any page index other than 0 or 1 draws nothing.
        when (page) {
            0 -> ExerciseImageContent(Modifier.fillMaxSize(), state.exercise)
            1 -> Image(
                painter = painterResource(state.imageResId),
                contentDescription = "Exercise muscle image",
                modifier = Modifier.fillMaxSize(),
            )
        }
    } else {
        Image(
            painter = painterResource(state.imageResId),
            contentDescription = "Exercise muscle image",
            modifier = Modifier.fillMaxSize(),
        )
    }
}
