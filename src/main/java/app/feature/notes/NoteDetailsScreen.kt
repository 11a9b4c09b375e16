/*
 * Shows the note editor for NoteViewModel's state and keeps the text locally in a TextFieldValue
 * that is filled once the note loads. User actions go back to the view model as events or
 * ViewModelAction calls. Back sends SaveNote with the current text, the arrow uses kind 1 and
 * delete uses kind 0. noteContentLambda builds the body from the scroll, focus, loading and text
 * state.
 */
package app.feature.notes

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import kz.torvelin.fitjournal.R

/**
 * The note editor (note_details[?note_id=]): the note's text in a field focused on open, and Save; back saves the text
 * (blank text leaves without saving), the back arrow leaves, and a stored note can be deleted.
 */
@Composable
fun NoteDetailsScreen(viewModel: NoteViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    // Any state other than PageLoaded leaves page null, so the delete button is hidden and loading
    // reads as false.
    val page = state as? PageLoaded
    val focusRequester = remember { FocusRequester() }
    val textFieldState = remember { mutableStateOf(TextFieldValue("")) }
    // the stored text fills the field once the note is loaded
    LaunchedEffect(page?.noteId) {
        val text = page?.noteText
        // The cursor is put at the end of the text. Because the effect is keyed on noteId, it runs
        // again only when a different note loads, so later emissions for the same note do not
        // overwrite the user's edits.
        if (text != null) textFieldState.value = TextFieldValue(text, TextRange(text.length))
    }
    // The effect is keyed on Unit, so it runs once on first composition; the cast lets
    // NoteDetailsEffect serve as the effect block.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = NoteDetailsEffect(focusRequester, null) as suspend CoroutineScope.() -> Unit)
    // what ActionCallback kind 18 does
    BackHandler { viewModel.onEvent(SaveNote(textFieldState.value.text)) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = ViewModelAction(viewModel, 1) as () -> Unit) {
                        Icon(Icons.Default.ArrowBack, stringResource(R.string.back))
                    }
                },
                actions = {
                    if (page?.noteId != null) {
                        IconButton(onClick = ViewModelAction(viewModel, 0) as () -> Unit) {
                            DeleteNoteSingletons.DeleteNoteLambda.invoke(currentComposer, 0)
                        }
                    }
                },
            )
        },
        content = noteContentLambda(rememberScrollState(), focusRequester, page?.isLoading == true, viewModel, textFieldState),
    )
}
