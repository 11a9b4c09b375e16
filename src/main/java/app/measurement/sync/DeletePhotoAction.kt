/*
 * Removes one stored photo by its path string and emits true once Amplify Storage confirms the
 * removal.
 */
package app.measurement.sync

import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StoragePath
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal class DeletePhotoAction(private val path: String, private val repository: MeasurementStorage) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        try {
            val deferred = CompletableDeferred<Any?>()
            path.run(StoragePath.Companion::fromString)
                .let { Amplify.Storage.remove(it, StorageResultCallback(2, deferred), StorageResultCallback(3, deferred)) }
            deferred.await()
            collector.emit(true)
        } catch (error: Exception) {
            // Failures are recorded but not rethrown, so nothing is emitted.
            repository.crashlyticsManager.recordException(error)
        }
    }
}
