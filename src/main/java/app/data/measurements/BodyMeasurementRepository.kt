package app.data.measurements

import app.db.queries.BodyMeasurementDao
import app.measurement3.BodyMeasurement
import app.compose.util2.ComposeUtils
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import app.util.toEventModel

class BodyMeasurementRepository(
    val dao: BodyMeasurementDao
) {
    fun insertBodyMeasurement(
        uuid: String,
        remoteId: String,
        userId: String,
        diaryId: String,
        type: String,
        value: Double,
        comment: String,
        measurementDate: LocalDateTime,
    ): BodyMeasurement {
        // Both stamps use UTC. The clock is read twice, so created and updated can differ
        // slightly.
        val createdDate = ComposeUtils.instantToLocalDateTime(
            Clock.System.now(),
            TimeZone.UTC
        )
        val updatedDate = ComposeUtils.instantToLocalDateTime(
            Clock.System.now(),
            TimeZone.UTC
        )
        // Insert and read-back share one transaction, and the re-read row becomes the return
        // value.
        return dao.transactionWithResult(
            bodyWithReturn = InsertBodyMeasurementTransaction(
                this,
                uuid,
                remoteId,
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
     * Throws if the uuid matches no row or more than one row, so callers need an existing id.
     */
    fun getBodyMeasurement(uuid: String): BodyMeasurement =
        dao.getBodyMeasurementById(uuid).executeAsOne().toEventModel()
}
