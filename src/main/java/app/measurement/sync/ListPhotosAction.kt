/*
 * Lists the photo objects under the public/photomeasurement/ storage prefix, converts them with
 * the repository's toEntities and emits the result. Any failure is recorded through the
 * repository's crashlyticsManager and is not thrown.
 */
package app.measurement.sync

import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageItem
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.options.StoragePagedListOptions
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal class ListPhotosAction(private val repository: MeasurementStorage) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        try {
            // Kinds 4 and 5 complete this deferred with the listed items or fail it with the
            // StorageException, so the cast below relies on kind 4 completing with a List.
            val deferred = CompletableDeferred<Any?>()
            "public/photomeasurement/".run(StoragePath.Companion::fromString)
                .let { Amplify.Storage.list(
                    it,
                    StoragePagedListOptions.builder().setPageSize(10000).build(),
                    StorageResultCallback(4, deferred),
                    StorageResultCallback(5, deferred)
                ) }
            (deferred.await() as List<StorageItem>)
                .let { repository.toEntities(it) }
                .let { collector.emit(it) }
        } catch (error: Exception) {
            repository.crashlyticsManager.recordException(error)
        }
    }
}
