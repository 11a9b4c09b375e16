/*
 * Adapts Amplify Storage success and error callbacks to a CompletableDeferred, so a coroutine can
 * await a storage operation. The actions pass a pair of instances that share one deferred: the
 * success consumer with an even kind and the error consumer with the next odd kind. The kind
 * chooses both the cast applied to the callback value and the value that completes the deferred.
 */
package app.measurement.sync

import com.amplifyframework.core.Consumer
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.result.StorageGetUrlResult
import com.amplifyframework.storage.result.StorageListResult
import com.amplifyframework.storage.result.StorageRemoveResult
import kotlinx.coroutines.CompletableDeferred

// Even kinds complete the deferred with a storage result, odd and unknown kinds fail it with the storage error.
internal class StorageResultCallback<T : Any>(private val kind: Int, private val deferred: CompletableDeferred<Any?>) : Consumer<T> {
    override fun accept(value: T) {
        // Each branch's cast must match the type Amplify passes to that callback. If a kind is
        // paired with the wrong callback, accept throws ClassCastException and the deferred is
        // left uncompleted.
        when (kind) {
            0 -> {
                val result = value as StorageGetUrlResult
                deferred.complete(result.url)
            }

            1 -> {
                val error = value as StorageException
                deferred.completeExceptionally(error)
            }

            2 -> {
                value as StorageRemoveResult
                deferred.complete(Unit)
            }

            3 -> {
                val error = value as StorageException
                deferred.completeExceptionally(error)
            }

            4 -> {
                val result = value as StorageListResult
                // Kinds 4 and 8 both complete with the whole item list, which is the List that
                // ListPhotosAction casts to.
                deferred.complete(result.items)
            }

            5 -> {
                val error = value as StorageException
                deferred.completeExceptionally(error)
            }

            6 -> {
                val result = value as StorageListResult
                // Completes with the first listed item alone; an empty list fails the deferred.
                runCatching { result.items.first() }.fold({ deferred.complete(it) }, { deferred.completeExceptionally(it) })
            }

            7 -> {
                val error = value as StorageException
                deferred.completeExceptionally(error)
            }

            8 -> {
                val result = value as StorageListResult
                deferred.complete(result.items)
            }

            9 -> {
                val error = value as StorageException
                deferred.completeExceptionally(error)
            }

            else -> {
                val error = value as StorageException
                deferred.completeExceptionally(error)
            }
        }
    }
}
