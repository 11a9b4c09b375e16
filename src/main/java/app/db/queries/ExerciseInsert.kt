/*
 * Binds twelve exercise fields onto a prepared statement in slots 0 to 11, the same column order
 * that ExerciseMapper reads and ExerciseQuery selects.
 */
package app.db.queries

import app.cash.sqldelight.db.SqlPreparedStatement

class ExerciseInsert(
  val uuid: String,
  val remoteId: String,
  val nameEn: String,
  val nameRu: String,
  val nameUk: String?,
  val details: String?,
  val image1: String?,
  val image2: String?,
  val resultType: Long,
  val primaryCategoryUuid: String,
  val secondaryCategoryUuids: String?,
  val global: Boolean,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, uuid)
    statement.bindString(1, remoteId)
    statement.bindString(2, nameEn)
    statement.bindString(3, nameRu)
    // From here through image2, and again for secondaryCategoryUuids, a null value is bound as SQL
    // NULL.
    statement.bindString(4, nameUk)
    statement.bindString(5, details)
    statement.bindString(6, image1)
    statement.bindString(7, image2)
    statement.bindLong(8, resultType)
    statement.bindString(9, primaryCategoryUuid)
    statement.bindString(10, secondaryCategoryUuids)
    // global is the only Boolean slot, and resultType is the only Long.
    statement.bindBoolean(11, global)
  }
}
