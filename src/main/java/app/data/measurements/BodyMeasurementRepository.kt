/*
 * Stores and reads body measurements through the DAO, running each insert and update inside a
 * SQLDelight transaction that writes the row and then reads it back by id. The repository passes
 * itself to the transaction objects, which use its dao and its getBodyMeasurement, so what the
 * caller gets back is the row as stored.
 */
package app.data.measurements

import app.db.queries.BodyMeasurementDao
import app.measurement3.DBBodyMeasurementObject
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.util.toEventModel

class BodyMeasurementRepository(
    val dao: BodyMeasurementDao
) {
    fun insertBodyMeasurement(
        id: String,
        importId: String?,
        userId: String,
        diaryId: String,
        type: String,
        value: Double,
        comment: String,
        measurementDate: LocalDateTime,
    ): DBBodyMeasurementObject {
        // Both timestamps come from the system clock in UTC when the call is made; the caller
        // supplies only the measurement date.
        val createdDate = Clock.System.now().toLocalDateTime(TimeZone.UTC)
        val updatedDate = Clock.System.now().toLocalDateTime(TimeZone.UTC)
        return dao.transactionWithResult(
            bodyWithReturn = InsertBodyMeasurementTransaction(
                this,
                id,
                importId,
                userId,
                diaryId,
                type,
                value,
                comment,
                measurementDate,
                createdDate,
                updatedDate
            )
        )
    }

    /**
     * Rewrites the value, comment and dates of the measurement with this id and returns it as
     * stored.
     */
    fun updateBodyMeasurementTransaction(
        value: Double,
        comment: String,
        measurementDate: LocalDateTime,
        modifiedDate: LocalDateTime,
        measurementId: String,
    ): DBBodyMeasurementObject = dao.transactionWithResult(
        bodyWithReturn = UpdateBodyMeasurementTransaction(this, value, comment, measurementDate, modifiedDate, measurementId)
    )

    fun getBodyMeasurements(userId: String, diaryId: String) = dao.getBodyMeasurements(userId, diaryId)

    /** Deletes every measurement of the user, in all diaries. */
    fun deleteBodyMeasurementsByUser(userId: String) = dao.deleteBodyMeasurementsByUser(userId)

    /**
     * executeAsOne expects exactly one row for the id, so an id with no row fails instead of
     * giving null; the row is then mapped with toEventModel.
     */
    fun getBodyMeasurement(uuid: String): DBBodyMeasurementObject =
        dao.getBodyMeasurementById(uuid).executeAsOne().toEventModel()
}
