/*
 * Drives the note editor screen by exposing a NoteState flow and turning NoteEvent values into
 * navigation or note repository work. On creation it reads note_id from the saved state. It then
 * either collects that note from the repository or shows an empty page at once. Saving updates
 * currentNote when it is set and otherwise adds a new note. Each flow is collected in
 * viewModelScope by a StateCollector bound to this view model.
 */
package app.feature.notes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import notes2.NoteRepository
import app.domain.NoteUseCase
import app.notes.model.Note
import app.navigation2.ComposeNavigator
import app.usecase.DeleteNoteUseCase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class NoteViewModel(
    val savedStateHandle: SavedStateHandle,
    @JvmField val composeNavigator: ComposeNavigator,
    val noteRepository: NoteRepository,
    val noteLoader: NoteUseCase,
    val noteSaver: NoteUseCase,
    val settings: DeleteNoteUseCase
) : ViewModel() {

    /**
     * Decides the save path: non-null means update this note, and null means add a new one.
     * Deletion is skipped while it is null.
     */
    @JvmField var currentNote: Note? = null

    /**
     * Starts as InitialUiState, while setState writes only PageLoaded values.
     */
    val stateFlow = MutableStateFlow<NoteState>(InitialUiState.INSTANCE)
    val state: StateFlow<NoteState> = stateFlow.asStateFlow()

    init {
        if (savedStateHandle.get<String>("note_id") != null) {
            viewModelScope.launch {
                val noteId = savedStateHandle.get<String>("note_id")!!
                noteRepository.getNote(noteId).collect(StateCollector(this@NoteViewModel, 3))
            }
        } else {
            setState(PageLoaded())
        }
    }

    fun onEvent(event: NoteEvent) {
        when (event) {
            is BackClickEvent -> {
                composeNavigator.navigateUp()
            }

            is SaveNote -> {
                // Blank text such as "  " leaves the screen without saving. Otherwise the page is
                // marked as loading only if it is already PageLoaded, keeping its id and taking
                // the new text.
                if (event.text.isEmpty() || event.text.isBlank()) {
                    composeNavigator.navigateUp()
                } else {
                    (state.value as? PageLoaded)?.let { cur ->
                        setState(PageLoaded(cur.noteId, event.text, true))
                    }
                    val note = currentNote
                    if (note != null) {
                        val next = note.copy(text = event.text)
                        viewModelScope.launch {
                            val flow = noteSaver.updateNote(next)
                            // catch handles only failures upstream of it. Errors from updateNote
                            // reach ErrorHandlerCoroutine, but errors thrown inside the collector
                            // do not.
                            flow.catch(ErrorHandlerCoroutine(this@NoteViewModel, null, 0) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                                .collect(StateCollector(this@NoteViewModel, 1))
                        }
                    } else {
                        viewModelScope.launch {
                            val flow = noteLoader.addNote(event.text)
                            flow.catch(ErrorHandlerCoroutine(this@NoteViewModel, null, 1) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                                .collect(StateCollector(this@NoteViewModel, 2))
                        }
                    }
                }
            }

            is DeleteClickEvent -> {
                val note = currentNote
                if (note != null) {
                    viewModelScope.launch {
                        // The note must have an id, because a null id throws inside the launched
                        // coroutine.
                        settings.repository.deleteNote(note.id!!).collect(StateCollector(this@NoteViewModel, 0))
                    }
                }
            }
        }
    }

    fun setState(s: PageLoaded) {
        stateFlow.value = s
    }
}
