/*
 * Binds one exercise row's new values to the prepared UPDATE statement, as a function that can be
 * called with the statement.
 */
package queries

import app.cash.sqldelight.db.SqlPreparedStatement

/** Binds the exercises UPDATE: the eight columns in SET order, then the uuid of the row. */
class ExerciseUpdate(
    val remoteId: String,
    val nameEn: String,
    val nameRu: String,
    val nameUk: String?,
    val details: String?,
    val resultType: Long,
    val primaryCategoryUuid: String,
    val secondaryCategoryUuids: String?,
    val uuid: String,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        // Indexes 0 to 7 follow the SET order and index 8 is the uuid of the WHERE clause; the
        // nullable values bind as SQL NULL.
        statement.bindString(0, remoteId)
        statement.bindString(1, nameEn)
        statement.bindString(2, nameRu)
        statement.bindString(3, nameUk)
        statement.bindString(4, details)
        statement.bindLong(5, resultType)
        statement.bindString(6, primaryCategoryUuid)
        statement.bindString(7, secondaryCategoryUuids)
        statement.bindString(8, uuid)
    }
}
