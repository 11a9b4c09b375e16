/*
 * Saves new positions for many records in one background batch, reports through
 * SaveResultCallback, and suspends until the scope closes, then clears the callback.
 */
package app.workout.sync

import com.parse.ParseObject
import com.parse.SaveCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject
import workout.WorkoutRecord

internal suspend fun saveRecordBatch(
    scope: ProducerScope<*>,
    records: List<WorkoutRecord>,
) {
    val callback = Ref.ObjectRef<SaveCallback?>()
    callback.element = SaveResultCallback(scope, 1)

    // Only the id and the new position of each record are sent
    val objects = records.map {
        // A fresh object with only id and position keeps every other stored field out of the
        // request.
        B4WorkoutRecordObject().apply {
            setObjectId(it.id)
            position = it.position
        }
    }
    ParseObject.saveAllInBackground(objects, callback.element)

    scope.awaitClose { callback.element = null }
}
