/*
 * Binds the seven category fields onto a prepared statement in slots 0 to 6, matching the
 * Categories field order.
 */
package app.db.queries

import app.cash.sqldelight.db.SqlPreparedStatement

class CategoryInsert(
  val uuid: String,
  val remoteId: String,
  val nameEn: String,
  val nameRu: String,
  val nameUk: String,
  val type: Long,
  val details: String?,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, uuid)
    statement.bindString(1, remoteId)
    statement.bindString(2, nameEn)
    statement.bindString(3, nameRu)
    statement.bindString(4, nameUk)
    // Type is the only Long slot, and details may be null.
    statement.bindLong(5, type)
    statement.bindString(6, details)
  }
}
