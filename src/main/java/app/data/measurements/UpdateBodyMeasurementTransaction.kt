/*
 * Runs the update half of editing a body measurement: it rewrites the value, comment, measurement
 * date and updated date of the row with the given uuid, then returns that row read back in the
 * same transaction.
 */
package app.data.measurements

import app.cash.sqldelight.TransactionWithReturn
import app.measurement3.DBBodyMeasurementObject
import kotlinx.datetime.LocalDateTime

class UpdateBodyMeasurementTransaction(
    private val repository: BodyMeasurementRepository,
    private val value: Double,
    private val comment: String,
    private val measurementDate: LocalDateTime,
    private val updatedDate: LocalDateTime,
    private val uuid: String,
) : Function1<TransactionWithReturn<DBBodyMeasurementObject>, DBBodyMeasurementObject> {
    override fun invoke(transaction: TransactionWithReturn<DBBodyMeasurementObject>): DBBodyMeasurementObject {
        val dao = repository.dao
        val measured = measurementDate.toString()
        val updated = updatedDate.toString()
        dao.update(
            value,
            comment,
            measured,
            updated,
            uuid
        )
        // If no row has this uuid, the read-back through executeAsOne fails rather than returning
        // null.
        return repository.getBodyMeasurement(uuid)
    }
}
