/*
 * Runs one of three SELECTs on exercises, picked by kind. Each takes a single string parameter
 * from uuid and leaves row mapping to the mapper given to Query. Every kind adds and removes
 * listeners on the exercises table alone, and both calls must use the same table name for a
 * listener to be detached. The column list is the same in all three branches, so one
 * ExerciseMapper fits every kind.
 */
package app.db.queries

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

// kind 0 matches remoteId, kind 1 uuid, any other kind primaryCategoryUuid.
class ExerciseQuery<out T : Any>(
  private val database: BodyMeasurementDao,
  public val uuid: String,
  mapper: (SqlCursor) -> T,
  private val kind: Int,
) : Query<T>(mapper) {
  public override fun addListener(listener: Query.Listener) {
    when (kind) {
      // All three branches register on the same table, since every query in execute reads only
      // exercises.
      0 -> database.sqlDriver.addListener("exercises", listener = listener)
      1 -> database.sqlDriver.addListener("exercises", listener = listener)
      else -> database.sqlDriver.addListener("exercises", listener = listener)
    }
  }

  public override fun removeListener(listener: Query.Listener) {
    when (kind) {
      0 -> database.sqlDriver.removeListener("exercises", listener = listener)
      1 -> database.sqlDriver.removeListener("exercises", listener = listener)
      else -> database.sqlDriver.removeListener("exercises", listener = listener)
    }
  }

  public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = when (kind) {
    // Kind 0 compares the uuid property against remoteId, so callers put a remote id in uuid here;
    // the trailing 1 is the parameter count.
    0 -> database.sqlDriver.executeQuery(-1000589430, """
    |SELECT exercises.uuid, exercises.remoteId, exercises.nameEn, exercises.nameRu, exercises.nameUk, exercises.details, exercises.image1, exercises.image2, exercises.resultType, exercises.primaryCategoryUuid, exercises.secondaryCategoryUuids, exercises.global
    |FROM exercises
    |WHERE remoteId == ?
    """.trimMargin(), mapper, 1) {
      bindString(0, uuid)
    }
    1 -> database.sqlDriver.executeQuery(1488211908, """
    |SELECT exercises.uuid, exercises.remoteId, exercises.nameEn, exercises.nameRu, exercises.nameUk, exercises.details, exercises.image1, exercises.image2, exercises.resultType, exercises.primaryCategoryUuid, exercises.secondaryCategoryUuids, exercises.global
    |FROM exercises
    |WHERE uuid == ?
    """.trimMargin(), mapper, 1) {
      bindString(0, uuid)
    }
    else -> database.sqlDriver.executeQuery(993710193, """
    |SELECT exercises.uuid, exercises.remoteId, exercises.nameEn, exercises.nameRu, exercises.nameUk, exercises.details, exercises.image1, exercises.image2, exercises.resultType, exercises.primaryCategoryUuid, exercises.secondaryCategoryUuids, exercises.global
    |FROM exercises
    |WHERE primaryCategoryUuid == ?
    """.trimMargin(), mapper, 1) {
      // Every kind other than 0 and 1 ends up here, so an unexpected kind silently runs the
      // category lookup.
      bindString(0, uuid)
    }
  }

  /**
   * Labels follow kind in the same order as the queries in execute.
   */
  public override fun toString(): String = when (kind) {
    0 -> "Exercises.sq:getExerciseByRemoteId"
    1 -> "Exercises.sq:getExerciseByUuid"
    else -> "Exercises.sq:getExercisesByCategoryUuid"
  }
}
