/*
 * Binds a new measurement value and four identifying strings onto a prepared statement, in fixed
 * slot order.
 */
package app.db.queries

import app.cash.sqldelight.db.SqlPreparedStatement

class BodyMeasurementValueUpdate(
  val `value`: Double,
  val uuid: String,
  val userId: String,
  val diaryId: String,
  val type: String,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(statement: SqlPreparedStatement) {
    // The value goes first, in slot 0, ahead of the identifying keys.
    statement.bindDouble(0, value)
    statement.bindString(1, uuid)
    statement.bindString(2, userId)
    statement.bindString(3, diaryId)
    statement.bindString(4, type)
  }
}
