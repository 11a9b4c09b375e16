package notes.ui

import app.notes.model.Note

public class NoteActionHandler(
    private val viewModel: NotesViewModel,
    // 0 opens the note, any other value toggles its pin
    private val kind: Int,
) : Function1<Note, Unit> {
    /**
     * Lets a plain (Note) -> Unit callback forward actions to onAction.
     */
    override fun invoke(note: Note) {
        when (kind) {
            0 -> viewModel.onAction(OpenNote(note))
            else -> viewModel.onAction(PinNote(note))
        }
    }
}
