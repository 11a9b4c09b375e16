/*
 * Writes notes through BodyMeasurementDao and reads them back as Note values. Insert and update
 * each run the write and the read-back in one transaction. The returned Note is therefore the row
 * as stored. Dates are written as their LocalDateTime strings.
 */
package notes3

import app.db.queries.BodyMeasurementDao
import kotlinx.datetime.LocalDateTime
import notemapping.toNoteResult
import app.notes.model.Note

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
    ): Note {
        return dao.transactionWithResult {
            dao.noteInsert(
                uuid, userId, text, isPinned,
                createdDate.toString(), updatedDate.toString()
            )
            // The read-back runs inside the same transaction, so it sees the row just inserted.
            return@transactionWithResult getNote(uuid)
        }
    }

    /**
     * Rewrites the text, pin and update date of the note with this uuid and returns it as stored.
     */
    fun updateNote(uuid: String, text: String, isPinned: Boolean, updatedDate: LocalDateTime): Note =
        dao.transactionWithResult(bodyWithReturn = UpdateNoteAction(this, text, isPinned, updatedDate, uuid))

    // ─── Queries ─────────────────────────────────────────────

    fun getNote(uuid: String): Note {
        // executeAsOne fails when the uuid matches no row or several.
        return dao.note(uuid).executeAsOne().toNoteResult()
    }
}
