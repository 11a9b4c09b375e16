/*
 * Wraps the pinned notes as one keyed home list item.
 */
package home.pinned

import app.items.KeyedItem

data class HomePinnedNotesViewState(
  val notes: List<LogbookNotePostOutput>
) : KeyedItem {
  /**
   * Notes with ids 3 and 7 give the class name followed by "3;7".
   */
  override val key: String =
    HomePinnedNotesViewState::class.java.simpleName +
      notes.joinToString(separator = ";") { it.id.toString() }
}
