/*
 * Selects every body measurement for one user and diary pair, binding userId and diaryId as its
 * two parameters. It listens on the bodyMeasurements table so callers hear of changes to it.
 */
package app.db.queries

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class GetBodyMeasurementsQuery<out T : Any>(
    private val database: BodyMeasurementDao,
    public val userId: String,
    public val diaryId: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener) {
        // It listens on the whole table, so a change for any user or diary notifies this query's
        // listeners.
        database.sqlDriver.addListener("bodyMeasurements", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
        database.sqlDriver.removeListener("bodyMeasurements", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            database.sqlDriver.executeQuery(-956338501, """
    |SELECT bodyMeasurements.uuid, bodyMeasurements.remoteId, bodyMeasurements.userId, bodyMeasurements.diaryId, bodyMeasurements.type, bodyMeasurements.value, bodyMeasurements.comment, bodyMeasurements.measurementDate, bodyMeasurements.createdDate, bodyMeasurements.updatedDate
    |FROM bodyMeasurements
    |WHERE userId = ?
    |AND diaryId = ?
    """.trimMargin(), mapper, 2) {
      // Slot 0 is userId and slot 1 is diaryId, matching the placeholder order in the SQL; the 2
      // above is that parameter count.
      bindString(0, userId)
      bindString(1, diaryId)
    }

    public override fun toString(): String = "BodyMeasurements.sq:getBodyMeasurements"
}
