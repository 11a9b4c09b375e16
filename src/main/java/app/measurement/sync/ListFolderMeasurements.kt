/*
 * Lists one user's folder in Amplify Storage and emits the items as photo measurement entities
 * through a cold flow. The list callbacks complete a deferred that the flow awaits, and
 * MeasurementStorage then resolves a URL for each item. If listing or URL resolution fails, the
 * error is recorded to the crash reporter and the flow completes without emitting.
 */
package app.measurement.sync

import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageItem
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.options.StoragePagedListOptions
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.flow

class ListFolderMeasurements(
    private val userId: String,
    private val folder: String,
    private val repository: MeasurementStorage
) {
    operator fun invoke() = flow {
        try {
            val path = StoragePath.fromString(
                "public/photomeasurement/$userId/$folder/"
            )
            // Only one page of up to 1000 items is requested, and no next-page token is followed.
            val options = StoragePagedListOptions.builder().setPageSize(1000).build()
            val deferred = CompletableDeferred<List<StorageItem>>()
            Amplify.Storage.list(
                path,
                options,
                { deferred.complete(it.items) },
                { deferred.completeExceptionally(it) }
            )
            emit(repository.toEntities(deferred.await()))

        } catch (exception: Exception) {
            repository.crashlyticsManager.recordException(exception)
        }
    }
}
