package app.db.queries

import app.cash.sqldelight.db.SqlPreparedStatement

class CategoryInsert(
  val uuid: String,
  val remoteId: String,
  val nameEn: String,
  val nameRu: String,
  val type: Long,
  val details: String,
  val image1: String,
  val image2: String,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, uuid)
    statement.bindString(1, remoteId)
    statement.bindString(2, nameEn)
    statement.bindString(3, nameRu)
    // Position 4 is always bound to null, since no constructor field feeds it.
    statement.bindString(4, null)
    statement.bindLong(5, type)
    statement.bindString(6, details)
    statement.bindString(7, image1)
    statement.bindString(8, image2)
  }
}
