/*
 * Loaded screen state: the notes to show and whether a refresh is running.
 */
package notes.ui

import app.notes.model.Note

public data class PageLoaded(
    public val notes: List<Note>,
    public val isRefreshing: Boolean,
) : PageState
