/*
 * Holds one stored body measurement: its type and value, the owning user and diary, an optional
 * remote id and comment, and three timestamps.
 */
package app.measurement3

import kotlinx.datetime.LocalDateTime

data class DBBodyMeasurementObject(
        val uuid: String,
        val remoteId: String?,
        val userId: String,
        val diaryId: String,
        val type: String,
        val value: Double,
        val comment: String?,
        val measurementDate: LocalDateTime,
        val createdDate: LocalDateTime,
        val updatedDate: LocalDateTime
)
