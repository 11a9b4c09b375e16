/*
 * Transaction body for NotesRepository.updateNote. It writes the text, the pin flag and the update
 * date, as a string, for the uuid, then returns that note reread through the repository.
 */
package notes3

import app.cash.sqldelight.TransactionWithReturn
import kotlinx.datetime.LocalDateTime
import app.notes.model.Note

class UpdateNoteAction(
    private val repository: NotesRepository,
    private val text: String,
    private val isPinned: Boolean,
    private val updatedDate: LocalDateTime,
    private val uuid: String
) : (TransactionWithReturn<Note>) -> Note {
    override fun invoke(transaction: TransactionWithReturn<Note>): Note {
        // Update main table
        repository.dao.noteUpdate(text, isPinned, updatedDate.toString(), uuid)

        // Rereading inside the same transaction makes the result reflect this update.
        return repository.getNote(uuid)
    }
}
