/*
 * Builds a Notes object from six column values, copying each argument into the field of the same
 * name.
 */
package app.db.queries

// Both kinds build the same row object.
internal class NoteCreator(val kind: Int) : (String, String, String, Boolean, String, String) -> Notes
{
    // Callers pass the columns by position, uuid first and updatedDate last.
    override fun invoke(
        uuid: String,
    userId: String,
    text: String,
    isPinned: Boolean,
    createdDate: String,
    updatedDate: String,
    ): Notes =
    Notes(
        uuid = uuid,
        userId = userId,
        text = text,
        isPinned = isPinned,
        createdDate = createdDate,
        updatedDate = updatedDate,
    )
}
