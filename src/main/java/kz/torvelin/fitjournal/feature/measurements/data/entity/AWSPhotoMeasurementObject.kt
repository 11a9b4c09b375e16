package kz.torvelin.fitjournal.feature.measurements.data.entity

import kotlinx.datetime.LocalDate
import java.net.URL

/** The name the photo collectors give the stored photo's entity. */
typealias PhotoMeasurementEntity = AWSPhotoMeasurementObject

data class AWSPhotoMeasurementObject(
    val id: String,
    val path: String,
    val url: URL
) {
    // Path segments: [2] user id, [3] diary id, second to last the date,
    // last starts with the side identifier followed by "_"
    fun toEntity(): measurement.PhotoMeasurement {
        // Paths with fewer than four segments throw IndexOutOfBoundsException, and a leading "/"
        // adds an empty first segment that shifts every index.
        val pathComponents = path.split("/")
        val userId = pathComponents[2]
        val diaryId = pathComponents[3]
        // Throws if that segment is not an ISO yyyy-MM-dd date.
        val localDate: LocalDate = LocalDate.parse(pathComponents[pathComponents.size - 2])
        val measurementTypeIdentifier: String =
            pathComponents[pathComponents.size - 1].split("_")[0]
        // Unknown identifiers fall back to OTHER rather than failing.
        val measurementType: measurement.PhotoSide = measurement.PhotoSide.entries
            .firstOrNull { it.identifier == measurementTypeIdentifier } ?: measurement.PhotoSide.OTHER

        return measurement.PhotoMeasurement(
            id = id,
            userId = userId,
            diaryId = diaryId,
            path = path,
            type = measurementType,
            date = localDate,
            url = url.toString()
        )
    }
}
