/*
 * Action asking the view model to open this note's details screen.
 */
package notes.ui

import app.notes.model.Note

public data class OpenNote(public val note: Note) : NoteAction
