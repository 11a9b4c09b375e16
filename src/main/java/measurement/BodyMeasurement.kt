/*
 * Immutable record of one body measurement value, tied to a user and diary, with a timestamp.
 */
package measurement

import java.time.LocalDateTime

data class BodyMeasurement(
    val measurementId: String,
    val userId: String,
    val diaryId: String,
    val type: BodyMeasurementType,
    val value: Double,
    val comment: String?,
    val date: LocalDateTime,
)
