/*
 * Action asking the view model to flip this note's pinned flag.
 */
package notes.ui

import app.notes.model.Note

public data class PinNote(public val note: Note) : NoteAction
