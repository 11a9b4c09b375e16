/*
 * Runs the insert half of saving a body measurement: it writes one row from the given column
 * values and returns that row, read back within the transaction that invokes it.
 */
package app.data.measurements

import app.cash.sqldelight.TransactionWithReturn
import app.measurement3.DBBodyMeasurementObject
import kotlinx.datetime.LocalDateTime

class InsertBodyMeasurementTransaction(
    private val repository: BodyMeasurementRepository,
    private val uuid: String,
    private val remoteId: String?,
    private val userId: String,
    private val diaryId: String,
    private val type: String,
    private val value: Double,
    private val comment: String,
    private val measurementDate: LocalDateTime,
    private val createdDate: LocalDateTime,
    private val updatedDate: LocalDateTime,
) : Function1<TransactionWithReturn<DBBodyMeasurementObject>, DBBodyMeasurementObject> {
    override fun invoke(transaction: TransactionWithReturn<DBBodyMeasurementObject>): DBBodyMeasurementObject {
        val dao = repository.dao
        // Dates are passed to the DAO as the ISO-8601 text from LocalDateTime.toString, so these
        // columns take strings.
        val measured = measurementDate.toString()
        val created = createdDate.toString()
        val updated = updatedDate.toString()
        dao.insert(
            uuid,
            remoteId,
            userId,
            diaryId,
            type,
            value,
            comment,
            measured,
            created,
            updated
        )
        // The read-back happens inside the same transaction, so the result matches what was just
        // written.
        return repository.getBodyMeasurement(uuid)
    }
}
