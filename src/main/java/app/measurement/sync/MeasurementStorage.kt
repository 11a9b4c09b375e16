/*
 * Turns Amplify storage list items into AWSPhotoMeasurementObject values by asking Amplify Storage
 * for a URL for each item's path, and exposes the crash reporter to the use-case classes.
 */
package app.measurement.sync

import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageItem
import com.amplifyframework.storage.StoragePath
import crash.CrashReporter
import java.net.URL
import kotlinx.coroutines.CompletableDeferred
import kz.torvelin.fitjournal.feature.measurements.data.entity.AWSPhotoMeasurementObject

class MeasurementStorage(
    val crashlyticsManager: CrashReporter,
) {
    /**
     * Items are resolved one after another in list order, and an error on any item stops the whole
     * list from converting.
     */
    suspend fun toEntities(data: List<StorageItem>) = data.map { toEntity(it) }
    suspend fun toEntity(path: StorageItem): AWSPhotoMeasurementObject {
        val itemPath = StoragePath.fromString(path.path)
        val deferred = CompletableDeferred<URL>()
        Amplify.Storage.getUrl(
            itemPath,
            { deferred.complete(it.url) },
            { deferred.completeExceptionally(it) }
        )
        // Suspends until getUrl calls back, and rethrows its error if the request failed.
        val url = deferred.await()
        // id comes from the eTag, path keeps the storage key, and url holds the resolved URL.
        return AWSPhotoMeasurementObject(
            id = path.eTag,
            path = path.path,
            url = url
        )
    }
}
