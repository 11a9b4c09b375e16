/*
 * Uploads a photo stream to Amplify Storage under a per-user, per-category, per-day key and emits
 * the upload result once. Both upload callbacks close the stream, so the caller hands the stream
 * over and must not reuse it afterwards. On failure the error is recorded to the crash reporter
 * and the flow completes without emitting.
 */
package app.measurement.sync

import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.result.StorageUploadInputStreamResult
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.LocalDate
import util.format

class UploadMeasurementPhoto(
    private val fileName: String,
    private val date: LocalDate,
    private val userId: String,
    private val category: String,
    private val stream: InputStream,
    private val repository: MeasurementStorage,
) {
    operator fun invoke(): Flow<StorageUploadInputStreamResult> = flow {
        try {
            // The random UUID suffix stops repeated uploads with the same fileName on the same
            // date from overwriting one another. For example, fileName front becomes front_
            // followed by a new UUID each call.
            val uniqueFileName = "${fileName}_${UUID.randomUUID()}"
            val dateString = date.format("yyyy-MM-dd")
            val path = StoragePath.fromString(
                "public/photomeasurement/$userId/$category/$dateString/$uniqueFileName"
            )
            val deferred = CompletableDeferred<StorageUploadInputStreamResult>()
            Amplify.Storage.uploadInputStream(
                path,
                stream,
                { result ->
                    stream.close()
                    deferred.complete(result)
                },
                {
                    stream.close()
                    deferred.completeExceptionally(it)
                },
            )
            // Suspends until an upload callback fires, and rethrows the upload error into the
            // catch below.
            val result = deferred.await()

            emit(result)

        } catch (exception: Exception) {
            repository.crashlyticsManager.recordException(exception)
        }
    }
}
