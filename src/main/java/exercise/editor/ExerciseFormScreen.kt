/*
 * Renders the form for creating a custom exercise from the view model's page state, and draws
 * nothing while that state is not an ExercisePageState. The name and the open or closed state of
 * the two pickers live only in this composable, not in the view model. The name reaches the view
 * model only when Save is pressed, and only if the trimmed name passes the length check. While the
 * page is loading, a progress indicator replaces the Save button.
 */
package exercise.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import kz.torvelin.fitjournal.R

/** exercise_create: the name, the muscle group (with its image) and the result type of a new custom exercise. */
@Composable
internal fun ExerciseFormScreen(viewModel: ExerciseFormViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    // Any state other than ExercisePageState ends the composable here, so nothing is drawn, not
    // even the top bar.
    val page = state as? ExercisePageState ?: return
    // The typed name is held by remember, so it lasts only as long as this composition and the
    // view model never sees it until Save.
    val name = remember { mutableStateOf("") }
    // Set to true by the click on its Box and handed to CategoryCardContent together with the view
    // model.
    val categoryExpanded = remember { mutableStateOf(false) }
    val resultExpanded = remember { mutableStateOf(false) }
    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.exercise_new)) },
            navigationIcon = {
                IconButton(onClick = { viewModel.onAction(NavigateUpAction) }) {
                    Icon(Icons.Default.ArrowBack, stringResource(R.string.exercise_back))
                }
            },
        )
        TextField(name.value, { name.value = it }, label = { Text(stringResource(R.string.exercise_name)) })
        MuscleGroupImage(page)
        Box(Modifier.clickable { categoryExpanded.value = true }) { CategoryCardContent(page, categoryExpanded, viewModel) }
        Box(Modifier.clickable { resultExpanded.value = true }) { ResultTypeCardContent(page, resultExpanded, viewModel) }
        // The Save button is absent while loading, so a second CreateExerciseAction can't be sent
        // while one is pending.
        if (page.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = {
                // The rule of ActionCallback kind 22, whose merged file does not compile yet: the
                // trimmed name must keep at least 2 characters.
                val trimmed = name.value.trim()
                if (trimmed.isNotEmpty() && trimmed.length >= 2) {
                    // For example, "  Ab " trims to "Ab" (length 2) and is sent, while " A " trims
                    // to "A" and nothing happens, with no message shown.
                    viewModel.onAction(CreateExerciseAction(trimmed))
                }
            }) { Text(stringResource(R.string.exercise_save)) }
        }
    }
}
