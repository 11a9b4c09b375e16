package app.util

import app.db.queries.BodyMeasurements
import app.measurement3.DBBodyMeasurementObject
import kotlinx.datetime.LocalDateTime

/** A stored bodyMeasurements row with its ISO date texts parsed. */
fun BodyMeasurements.toEventModel(): DBBodyMeasurementObject = DBBodyMeasurementObject(
    uuid = uuid,
    remoteId = remoteId,
    userId = userId,
    diaryId = diaryId,
    type = type,
    value = value,
    comment = comment,
    measurementDate = LocalDateTime.parse(measurementDate),
    createdDate = LocalDateTime.parse(createdDate),
    updatedDate = LocalDateTime.parse(updatedDate),
)
