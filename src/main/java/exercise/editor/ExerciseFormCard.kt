/*
 * Card bodies for the category and result-type selectors of the exercise form. Each draws a
 * centred label of the current choice from the page state, a small arrow icon, and a DropdownMenu
 * shown while the caller's expanded state is true. The menu items send actions to the view model,
 * and the new state it emits changes the label on the next recomposition.
 */
package exercise.editor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.TextStyles

// Drawable resource of the drop-down arrow icon
private const val DROPDOWN_ICON_RES_ID = 2131165413

@Composable
internal fun BoxScope.CategoryCardContent(
    pageState: ExercisePageState,
    expanded: MutableState<Boolean>,
    viewModel: ExerciseFormViewModel
) {
    // The row fills the card box; the text has weight 1f, so it takes all the width left after the
    // fixed 16 dp icon at the end.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .align(Alignment.Center)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(pageState.categoryType.titleResId),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = TextStyles.body,
        )
        Icon(
            painter = painterResource(id = DROPDOWN_ICON_RES_ID),
            contentDescription = "Category dropdown",
            modifier = Modifier.size(16.dp),
        )
    }
    // The menu shows only while expanded is true, and tapping outside sets it false; nothing here
    // sets it true, so the caller opens it.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
    ) {
        CategoryDropdownItems(viewModel, expanded)
    }
}

@Composable
internal fun BoxScope.ResultTypeCardContent(
    pageState: ExercisePageState,
    expanded: MutableState<Boolean>,
    viewModel: ExerciseFormViewModel
) {
    // Same layout as the category card, but with 16 dp side padding instead of 8 dp.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .align(Alignment.Center)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(pageState.resultType.titleResId),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = TextStyles.body,
        )
        Icon(
            painter = painterResource(id = DROPDOWN_ICON_RES_ID),
            contentDescription = "Result type dropdown",
            modifier = Modifier.size(16.dp),
        )
    }
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
    ) {
        ResultTypeDropdownItems(viewModel, expanded)
    }
}
