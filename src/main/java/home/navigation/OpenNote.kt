/*
 * Carries a note id that HomeViewModel passes as note_id.
 */
package home.navigation

data class OpenNote(
    val noteId: String
) : EmptyFlowValue
