package app.ui.common

import app.measurement3.DBBodyMeasurementObject
import kotlinx.datetime.toJavaLocalDateTime
import measurement.BodyMeasurement
import measurement.BodyMeasurementType

/** A stored row as the domain model; the stored type is the type's identifier. */
fun DBBodyMeasurementObject.toEventRecord(): BodyMeasurement = BodyMeasurement(
    measurementId = uuid,
    userId = userId,
    diaryId = diaryId,
    type = BodyMeasurementType.entries.first { it.identifier == type },
    value = value,
    comment = comment,
    date = measurementDate.toJavaLocalDateTime(),
)
