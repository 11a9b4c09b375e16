/*
 * Deletes many workout records at once, with every exercise and set under them, in one batched
 * Parse background delete. Pointers are built from ids only. The result goes to a
 * DeleteResultCallback bound to this scope, which stays open until closed.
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

internal suspend fun ProducerScope<Boolean>.deleteRecords(
    records: ArrayList<WorkoutRecord>
) {

    var callback: DeleteCallback? = DeleteResultCallback(this, 0)

    val recordObjects = records
        .map {
            ParseObject.createWithoutData(
                B4WorkoutRecordObject::class.java,
                it.id
            )
        }


    val exerciseObjects = records
        .flatMap { it.exercises }
        .map {
            ParseObject.createWithoutData(
                B4WorkoutExerciseObject::class.java,
                it.id
            )
        }


    // Sets are flattened across every exercise of every record. For example, 2 records with 3
    // exercises of 4 sets each give 24 set pointers.
    val setObjects = records
        .flatMap { it.exercises }
        .flatMap { it.sets }
        .map {
            ParseObject.createWithoutData(
                B4WorkoutSetObject::class.java,
                it.id
            )
        }


    val allObjects = mutableListOf<ParseObject>()
    allObjects.addAll(recordObjects)
    allObjects.addAll(exerciseObjects)
    allObjects.addAll(setObjects)

    // One call covers records, exercises and sets together, so an empty records list still issues
    // a call, with an empty batch.
    ParseObject.deleteAllInBackground(allObjects, callback)

    // Keeps the producer suspended until the channel closes, then clears the local callback
    // reference.
    awaitClose { callback = null }
}
