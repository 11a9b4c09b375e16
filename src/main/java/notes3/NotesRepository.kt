package notes3

import app.db.queries.BodyMeasurementDao
import kotlinx.datetime.LocalDateTime
import notemapping.toNoteResult
import notemodel.NoteResult

class NotesRepository(
    val dao: BodyMeasurementDao,
) {

    // ─── Notes ───────────────────────────────────────────────

    fun insertNote(
        uuid: String,
        userId: String,
        text: String,
        isPinned: Boolean,
        createdDate: LocalDateTime,
        updatedDate: LocalDateTime,
    ): NoteResult {
        // Insert and read-back share one transaction, so a failing read also rolls back the
        // insert.
        return dao.transactionWithResult {
            // Dates are stored as LocalDateTime.toString() text.
            dao.noteInsert(
                uuid, userId, text, isPinned,
                createdDate.toString(), updatedDate.toString()
            )
            return@transactionWithResult getNote(uuid)
        }
    }

    // ─── Queries ─────────────────────────────────────────────

    fun getNote(uuid: String): NoteResult {
        // Throws unless exactly one row matches the uuid.
        return dao.note(uuid).executeAsOne().toNoteResult()
    }
}
