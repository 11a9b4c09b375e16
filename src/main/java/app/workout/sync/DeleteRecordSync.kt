/*
 * Deletes one workout record on the Parse backend together with all of its exercises and sets in a
 * single batched background delete. Each object is a pointer built from its id alone, so nothing
 * is fetched first. The outcome goes to a DeleteResultCallback that holds this producer scope, and
 * the function suspends until that scope closes.
 */
package app.workout.sync

import com.parse.DeleteCallback
import com.parse.ParseObject
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutExerciseObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutSetObject
import workout.WorkoutRecord

internal suspend fun ProducerScope<Boolean>.deleteRecord(
    record: WorkoutRecord
) {

    var callback: DeleteCallback? = DeleteResultCallback(this, 0)

    val recordObject = ParseObject.createWithoutData(
        B4WorkoutRecordObject::class.java,
        record.id
    )

    val exerciseObjects = record
        .exercises.map {
            ParseObject.createWithoutData(
                B4WorkoutExerciseObject::class.java,
                it.id
            )
        }

    val setObjects = record
        .exercises.flatMap { it.sets }
        .map {
            ParseObject.createWithoutData(
                B4WorkoutSetObject::class.java,
                it.id
            )
        }


    val allObjects = mutableListOf<ParseObject>()
    // The record goes first, then its exercises, then their sets; all of them travel in one
    // deleteAllInBackground call.
    allObjects.add(recordObject)
    allObjects.addAll(exerciseObjects)
    allObjects.addAll(setObjects)

    ParseObject.deleteAllInBackground(allObjects, callback)

    // Suspends until the channel is closed or the collector cancels, which keeps the producer
    // alive while the delete runs, then drops the local callback reference.
    awaitClose { callback = null }
}
