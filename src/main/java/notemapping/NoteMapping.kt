package notemapping

import app.db.queries.Notes
import app.notes.model.Note
import java.time.LocalDateTime

/** A stored notes row as the app's note; the dates are stored as ISO text. */
fun Notes.toNoteResult(): Note =
    Note(uuid, userId, text, isPinned, LocalDateTime.parse(createdDate), LocalDateTime.parse(updatedDate))
