package home.pinned

/** A pinned note on Home: the notes job's note. */
typealias LogbookNotePostOutput = app.notes.model.Note
