/*
 * Immutable record of one progress photo: its storage path, side, date and optional URL.
 */
package measurement

import kotlinx.datetime.LocalDate

data class PhotoMeasurement(
    val id: String,
    val userId: String,
    val diaryId: String,
    val path: String,
    val type: PhotoSide,
    val date: LocalDate,
    val url: String?
)
