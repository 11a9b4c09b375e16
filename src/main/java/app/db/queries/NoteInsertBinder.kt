/*
 * Binds one note's uuid, pinned flag, text and user id to a prepared statement at parameters 0 to
 * 3, in that order.
 */
package app.db.queries

import app.cash.sqldelight.db.SqlPreparedStatement

class NoteInsertBinder(
    val uuid: String,
    val text: String,
    val userId: String,
    val isPinned: Boolean,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(input: SqlPreparedStatement) {
        input.bindString(0, uuid)
        input.bindBoolean(1, isPinned)
        input.bindString(2, text)
        input.bindString(3, userId)
    }
}
