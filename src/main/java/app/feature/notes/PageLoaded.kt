/*
 * Loaded editor state, whose defaults describe a page with no note id.
 */
package app.feature.notes

data class PageLoaded(
    val noteId: String? = null,
    val noteText: String? = null,
    val isLoading: Boolean = false
) : NoteState
