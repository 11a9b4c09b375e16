package app.feature.notes

/** What the note editor shows: InitialUiState until the note is loaded, then PageLoaded. */
interface NoteState

/** What the user does in the note editor; NoteViewModel.onEvent handles each. */
interface NoteEvent
