/*
 * Looks up one row by uuid, from bodyMeasurements when kind is 0 and from categories for any other
 * kind, and hands each row to the same mapper slot. removeListener, execute and toString branch on
 * kind the same way as addListener. A new kind therefore has to be added to all four when blocks
 * together, or the query would listen on one table while reading another.
 */
package app.db.queries

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

// kind 0 looks up a body measurement, any other kind a category.
class GetBodyMeasurementByIdQuery<out T : Any>(
    private val database: BodyMeasurementDao,
    public val uuid: String,
    mapper: (SqlCursor) -> T,
    private val kind: Int,
) : Query<T>(mapper) {
    /**
     * Each kind must listen on the table its query in execute reads: bodyMeasurements for 0, categories
     * otherwise.
     */
    public override fun addListener(listener: Query.Listener) {
        when (kind) {
            0 -> database.sqlDriver.addListener("bodyMeasurements", listener = listener)
            else -> database.sqlDriver.addListener("categories", listener = listener)
        }
    }

    public override fun removeListener(listener: Query.Listener) {
        when (kind) {
            // This must name the same table that addListener used, or the listener is never
            // detached.
            0 -> database.sqlDriver.removeListener("bodyMeasurements", listener = listener)
            else -> database.sqlDriver.removeListener("categories", listener = listener)
        }
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = when (kind) {
        // The selected columns follow the BodyMeasurements field order, so a mapper built on
        // BodyMeasurementsCreator lines up; 1 is the parameter count.
        0 -> database.sqlDriver.executeQuery(-1763550038, """
  |SELECT bodyMeasurements.uuid, bodyMeasurements.remoteId, bodyMeasurements.userId, bodyMeasurements.diaryId, bodyMeasurements.type, bodyMeasurements.value, bodyMeasurements.comment, bodyMeasurements.measurementDate, bodyMeasurements.createdDate, bodyMeasurements.updatedDate
  |FROM bodyMeasurements
  |WHERE uuid = ?
  """.trimMargin(), mapper, 1) {
    bindString(0, uuid)
  }
        else -> database.sqlDriver.executeQuery(506480045, """
  |SELECT categories.uuid, categories.remoteId, categories.nameEn, categories.nameRu, categories.nameUk, categories.type, categories.details
  |FROM categories
  |WHERE uuid = ?
  """.trimMargin(), mapper, 1) {
    // This branch returns columns in the Categories layout, so the caller's mapper must match the
    // kind it chose.
    bindString(0, uuid)
  }
    }

    public override fun toString(): String = when (kind) {
        0 -> "BodyMeasurements.sq:getBodyMeasurementById"
        else -> "Category.sq:getCategoryByUuid"
    }
}
