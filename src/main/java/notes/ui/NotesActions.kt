package notes.ui

/** What the notes list shows: Idle until the notes are loaded, then PageLoaded. */
interface PageState

object Idle : PageState

/** What the user does on the notes list; NotesViewModel.onAction handles each. */
interface NoteAction

/** The menu button: [isOpen] opens the side menu, otherwise the list leaves. */
data class ToggleMenuAction(val isOpen: Boolean) : NoteAction

object RefreshAction : NoteAction

object NewNoteAction : NoteAction

/** One-off events of the notes list: a note was pinned or unpinned. */
sealed interface NotesUiEvent {
    object PinIcon : NotesUiEvent

    object UnpinIcon : NotesUiEvent
}
