/*
 * Uploads photos given as content URIs and prepends the synced results to an in-memory list. Each
 * stream is sent by an upload flow on the IO dispatcher, and each emitted upload goes through the
 * sync call, whose non-null results are kept.
 */
package app.measurement4

import android.content.Context
import android.net.Uri
import app.data.measurements.LocalMeasurementDataSource
import app.measurement.sync.MeasurementStorage
import app.measurement.sync.UploadMeasurementPhoto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.datetime.LocalDate
import app.measurement.sync.SyncUploadedMeasurements
import measurement.PhotoMeasurement

class PhotoUploader(
    private val context: Context,
    internal val uploadApi: MeasurementStorage,
    localDataSource: LocalMeasurementDataSource,
) {
    internal val uploadsState = MutableStateFlow<List<PhotoMeasurement>?>(null)
    /**
     * Because nulls are filtered out, collectors of uploads see nothing while uploadsState is
     * null.
     */
    val uploads = uploadsState.filterNotNull()
    internal var pendingPhotos: ArrayList<PhotoMeasurement> = arrayListOf()

    suspend fun uploadPhotos(
        userId: String,
        diaryId: String,
        date: LocalDate,
        list: ArrayList<Pair<String, Uri>>
    ) {
        val photos = mutableListOf<PhotoMeasurement>()
        // Pairs are uploaded one after another; a URI the resolver cannot open gives null and is
        // skipped.
        list.forEach { (type, uri) ->
            context.contentResolver.openInputStream(uri)?.let { stream ->
                UploadMeasurementPhoto(
                    repository = uploadApi,
                    fileName = type,
                    userId = userId,
                    category = diaryId,
                    date = date,
                    stream = stream,
                )().flowOn(Dispatchers.IO)
                    .collect { SyncUploadedMeasurements(uploadApi, it)()?.let { photo -> photos += photo.toEntity() } }
            }
        }
        // Prepends the new photos in their order, so loaded [a, b] plus new [p1, p2] gives [p1,
        // p2, a, b]. A null state stays null.
        uploadsState.update { it?.toMutableList()?.also { list -> list.addAll(0, photos) } }
    }
}
