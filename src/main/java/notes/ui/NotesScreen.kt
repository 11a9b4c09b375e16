/*
 * Shows the notes list with pull-to-refresh, an add button and a pin toggle on each note, sending
 * the user's actions to NotesViewModel. The view model's state flow decides which notes are listed
 * and whether the refresh spinner turns. Its events flow drives snackbars through the scaffold
 * state.
 */
package notes.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.notes.model.Note
import kotlinx.coroutines.launch
import kz.torvelin.fitjournal.R

/**
 * The notebook (note_list): the user's notes, each opening the editor and with its pin; the add button opens an empty
 * editor and pulling refreshes the notes from the backend. A pin or unpin shows its snackbar.
 */
@Composable
fun NotesScreen(viewModel: NotesViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    // Resolved during composition, because stringResource cannot be called inside the event
    // collector.
    val pinned = stringResource(R.string.note_pinned)
    val unpinned = stringResource(R.string.note_unpinned)
    // Keyed on the view model, so collection restarts only if a different view model is supplied.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                // Each snackbar call runs in its own coroutine of the composition scope, so the
                // collector moves on to the next event without waiting for it.
                NotesUiEvent.PinIcon -> scope.launch { NoteIdSuspendCall(scaffoldState, pinned)(this) }
                NotesUiEvent.UnpinIcon -> scope.launch { NoteIdRestoreCall(scaffoldState, unpinned)(this) }
            }
        }
    }
    // Idle casts to null, which lists no notes and keeps the refresh indicator still.
    val page = state as? PageLoaded
    val refreshing = page?.isRefreshing == true
    // Pulling sends RefreshAction, and the indicator spins while the loaded page reports
    // isRefreshing.
    val refreshState = rememberPullRefreshState(refreshing, { viewModel.onAction(RefreshAction) })
    Scaffold(
        scaffoldState = scaffoldState,
        floatingActionButton = { Button(onClick = { viewModel.onAction(NewNoteAction) }, content = AddNoteButton) },
    ) {
        Box(Modifier.pullRefresh(refreshState)) {
            LazyColumn {
                // Handler 0 is passed as the row's open action and handler 1 as its pin action.
                items(page?.notes.orEmpty()) { note ->
                    NoteRow(note, NoteActionHandler(viewModel, 0), NoteActionHandler(viewModel, 1))
                }
            }
            PullRefreshIndicator(refreshing, refreshState)
        }
    }
}

/** A note's text, opening it, and its pin toggle (the pin icon in the primary color while pinned). */
@Composable
private fun NoteRow(note: Note, onOpen: (Note) -> Unit, onPin: (Note) -> Unit) {
    Row(Modifier.clickable { onOpen(note) }) {
        Text(note.text)
        IconButton(onClick = { onPin(note) }) {
            // The tint is the only sign of the pin state, and it is read from the note on each
            // composition.
            Icon(painterResource(2131165439), "Pin note", tint = if (note.isPinned) MaterialTheme.colors.primary else Color.Gray)
        }
    }
}
