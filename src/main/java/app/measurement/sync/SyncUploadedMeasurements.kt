/*
 * Looks up the storage item for a finished upload, converts it to a photo measurement entity and
 * returns it, or null. The upload result's path is used as the list path, and the first listed
 * item goes to MeasurementStorage.toEntity. The flow runs on Dispatchers.IO, and firstOrNull
 * collects at most one value.
 */
package app.measurement.sync

import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageItem
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.options.StoragePagedListOptions
import com.amplifyframework.storage.result.StorageUploadInputStreamResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kz.torvelin.fitjournal.feature.measurements.data.entity.AWSPhotoMeasurementObject

class SyncUploadedMeasurements(
    private val repository: MeasurementStorage,
    private val result: StorageUploadInputStreamResult
) {
    suspend operator fun invoke(): AWSPhotoMeasurementObject? =
        flow {
            try {
                val resultPath = result.path
                val itemPath = StoragePath.fromString(resultPath)
                val options = StoragePagedListOptions.builder().setPageSize(1000).build()
                val deferred = CompletableDeferred<StorageItem>()
                Amplify.Storage.list(
                    itemPath,
                    options,
                    { runCatching { it.items.first() }.fold({ item -> deferred.complete(item) }, { e -> deferred.completeExceptionally(e) }) },
                    { deferred.completeExceptionally(it) }
                )
                emit(repository.toEntity(deferred.await()))
            } catch (exception: Exception) {
                // The error is recorded instead of rethrown, so the flow emits nothing and
                // firstOrNull yields null.
                repository.crashlyticsManager.recordException(exception)
            }
        }.flowOn(Dispatchers.IO).firstOrNull()
}
