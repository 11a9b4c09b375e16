/*
 * Menu entries for the two selectors of the exercise form. Each click sends a selection action to
 * the view model, then closes the menu by writing false into the shared expanded state that the
 * enclosing DropdownMenu reads.
 */
package exercise.editor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import category.CategoryType
import workout.ExerciseType

@Composable
internal fun ColumnScope.CategoryDropdownItems(
    viewModel: ExerciseFormViewModel,
    expanded: MutableState<Boolean>
) {
    // Every category except OTHER is offered, in the enum's declaration order.
    CategoryType.entries
        .filter { it != CategoryType.OTHER }
        .forEach { categoryType ->
            DropdownMenuItem(
                text = { Text(text = stringResource(categoryType.titleResId)) },
                onClick = {
                    viewModel.onAction(SelectCategoryAction(categoryType))
                    expanded.value = false
                }
            )
        }
}

@Composable
internal fun ColumnScope.ResultTypeDropdownItems(
    viewModel: ExerciseFormViewModel,
    expanded: MutableState<Boolean>
) {
    // All result types are listed, none filtered out.
    ExerciseType.entries.forEach { resultType ->
        DropdownMenuItem(
            text = { Text(text = stringResource(resultType.titleResId)) },
            onClick = {
                viewModel.onAction(SelectResultAction(resultType))
                expanded.value = false
            }
        )
    }
}
