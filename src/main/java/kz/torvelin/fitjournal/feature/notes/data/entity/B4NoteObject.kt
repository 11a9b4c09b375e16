/*
 * Maps a Parse object of class "Note" to typed properties read and written through
 * ParseFieldDelegate, holding a user's note text and its pinned flag.
 */
package kz.torvelin.fitjournal.feature.notes.data.entity

import com.parse.ParseClassName
import com.parse.ParseObject
import kz.torvelin.fitjournal.common.utils.Keep
import delegate.ParseFieldDelegate

@Keep
@ParseClassName("Note")
internal class B4NoteObject : ParseObject() {
    var internalId: String? by ParseFieldDelegate()
    var userId: String by ParseFieldDelegate()
    var text: String by ParseFieldDelegate()
    var isPinned: Boolean by ParseFieldDelegate()
}
