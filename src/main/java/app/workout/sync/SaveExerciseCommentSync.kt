/*
 * Sets a new comment on a workout exercise that is addressed by its id. The save is queued with
 * saveEventually, and the result goes to a SaveResultCallback bound to this scope, which stays
 * open until closed.
 */
package app.workout.sync

import com.parse.ParseObject
import com.parse.SaveCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutExerciseObject

internal suspend fun ProducerScope<Boolean>.saveExerciseComment(
    exerciseId: String,
    comment: String
) {

    var callback: SaveCallback? = SaveResultCallback(this, 0)

    val workoutExercise = ParseObject.createWithoutData(
        B4WorkoutExerciseObject::class.java,
        exerciseId
    ).apply { this.comment = comment }

    // saveEventually queues the save and sends it when the backend can be reached.
    workoutExercise.saveEventually(callback)

    awaitClose { callback = null }
}
