/*
 * Binds all ten fields of a new body measurement onto a prepared statement, one slot per field, in
 * the same order as the row fields.
 */
package app.db.queries

import app.cash.sqldelight.db.SqlPreparedStatement

class BodyMeasurementsInsert(
    val uuid: String,
    val remoteId: String?,
    val userId: String,
    val diaryId: String,
    val type: String,
    val `value`: Double,
    val comment: String?,
    val measurementDate: String,
    val createdDate: String,
    val updatedDate: String,
) : Function1<SqlPreparedStatement, Unit> {
    public override operator fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, uuid)
        // Nullable remoteId and comment go straight to bindString, which in SQLDelight binds a
        // null as SQL NULL.
        statement.bindString(1, remoteId)
        statement.bindString(2, userId)
        statement.bindString(3, diaryId)
        statement.bindString(4, type)
        // Only value uses bindDouble; every other slot is a string.
        statement.bindDouble(5, value)
        statement.bindString(6, comment)
        statement.bindString(7, measurementDate)
        statement.bindString(8, createdDate)
        statement.bindString(9, updatedDate)
    }
}
