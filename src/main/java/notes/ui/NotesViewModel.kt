/*
 * Holds the notes screen state and turns UI actions into navigation, menu changes, reloads and pin
 * updates. Screen content is a state flow that starts Idle and becomes PageLoaded once notes
 * arrive; pin feedback goes out as one-off events, and all loading runs in viewModelScope.
 */
package notes.ui

import account.UserSyncService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.ClassSource
import app.navigation2.ComposeNavigator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import menu.MenuManager

public class NotesViewModel(
    public val composeNavigator: ComposeNavigator,
    public val menuManager: MenuManager,
    public val notesRepository: ClassSource,
    public val getNotesUseCase: ClassSource,
    public val pinNoteUseCase: UserSyncService,
) : ViewModel() {
    private val _state = MutableStateFlow<PageState>(Idle)

    public val state: StateFlow<PageState> = _state.asStateFlow()

    /**
     * Events are read through receiveAsFlow, so each one reaches a single collector and is not
     * replayed to later ones.
     */
    private val _events = Channel<NotesUiEvent>(-2)

    public val events: Flow<NotesUiEvent> = _events.receiveAsFlow()

    init {
        // Every emission of the notes source replaces the whole state, which also clears any
        // refresh flag.
        viewModelScope.launch { getNotesUseCase().collect { _state.value = PageLoaded(it, false) } }
    }

    public fun onAction(action: NoteAction) {
        when (action) {
            is ToggleMenuAction -> {
                // When isOpen is true the menu is toggled; when it is false the menu is left alone
                // and the screen navigates up.
                if (action.isOpen) {
                    menuManager.toggle()
                } else {
                    composeNavigator.navigateUp()
                }
            }
            is RefreshAction -> {
                val current = _state.value
                // Keeps the notes already shown while flagging a refresh; from Idle the state
                // stays unchanged until the fetch emits.
                if (current is PageLoaded) {
                    _state.value = PageLoaded(current.notes, isRefreshing = true)
                }
                viewModelScope.launch {
                    notesRepository.fetchConfig().collect { _state.value = PageLoaded(it, false) }
                }
            }
            is OpenNote -> {
                // A note with id 7 opens note_details?note_id=7; a null id opens the bare route,
                // the same one used for a new note.
                composeNavigator.navigate(
                    if (action.note.id != null) {
                        "note_details?note_id=${action.note.id}"
                    } else {
                        "note_details"
                    },
                )
            }
            is NewNoteAction -> {
                composeNavigator.navigate("note_details")
            }
            is PinNote -> {
                val updatedNote = action.note.copy(isPinned = !action.note.isPinned)
                // The event follows the new pin value, so an unpinned note becomes pinned and
                // sends PinIcon.
                val event = if (updatedNote.isPinned) {
                    NotesUiEvent.PinIcon
                } else {
                    NotesUiEvent.UnpinIcon
                }
                viewModelScope.launch {
                    // One event is sent for each emission of the pin flow, so a flow that emits
                    // nothing sends no event.
                    pinNoteUseCase.pin(updatedNote).collect { _events.send(event) }
                }
            }
        }
    }
}
