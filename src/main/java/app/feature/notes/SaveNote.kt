/*
 * Editor text sent on save; blank text makes NoteViewModel navigate up.
 */
package app.feature.notes

data class SaveNote(val text: String) : NoteEvent
