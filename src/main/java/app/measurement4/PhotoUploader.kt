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
import measurement.BodyMeasurement

internal class PhotoUploader(
    private val context: Context,
    private val uploadApi: MeasurementStorage,
    localDataSource: LocalMeasurementDataSource,
) {
    /**
     * Null means no list yet. The uploads flow skips it, so its collectors see nothing until it is
     * set.
     */
    private val uploadsState = MutableStateFlow<List<BodyMeasurement>?>(null)
    val uploads = uploadsState.filterNotNull()
    private var pendingPhotos: ArrayList<BodyMeasurement> = arrayListOf()

    suspend fun uploadPhotos(
        userId: String,
        diaryId: String,
        date: LocalDate,
        list: ArrayList<Pair<String, Uri>>
    ) {
        val photos = mutableListOf<BodyMeasurement>()
        // Uploads run one after another in list order. A uri whose stream opens as null is skipped
        // without error.
        list.forEach { (type, uri) ->
            context.contentResolver.openInputStream(uri)?.let { stream ->
                UploadMeasurementPhoto(
                    api = uploadApi,
                    type = type,
                    userId = userId,
                    diaryId = diaryId,
                    date = date,
                    inputStream = stream,
                ).asFlow().flowOn(Dispatchers.IO)
                    .collect { photos += it }
            }
        }
        // New uploads go to the front and keep their order among themselves. While the state is
        // null it stays null.
        uploadsState.update { it?.toMutableList()?.also { list -> list.addAll(0, photos) } }
    }
}
