/*
 * Merges two records' exercise lists into the source record, writing source pointers first, then
 * target pointers, through saveEventually, which Parse queues when offline. The result goes to a
 * RecordSaveCallback, and the function suspends in awaitClose until the scope closes, then clears
 * the callback reference.
 */
package app.workout.sync

import com.parse.ParseObject
import com.parse.SaveCallback
import data.WorkoutRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutExerciseObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject
import workout.WorkoutRecord

internal suspend fun saveExerciseRecords(
    scope: ProducerScope<*>,
    source: WorkoutRecord,
    target: WorkoutRecord,
    repository: WorkoutRepository,
    userId: String,
    diaryId: String,
) {
    val callback = Ref.ObjectRef<SaveCallback?>()
    callback.element = RecordSaveCallback(target, scope, repository, userId, diaryId, source)

    val sourceExercises = source.exercises.map { ParseObject.createWithoutData(B4WorkoutExerciseObject::class.java, it.id) }
    val targetExercises = target.exercises.map { ParseObject.createWithoutData(B4WorkoutExerciseObject::class.java, it.id) }
    // Source exercises first, then the target's
    val exercises = ArrayList<B4WorkoutExerciseObject>()
    exercises.addAll(sourceExercises)
    exercises.addAll(targetExercises)

    // Only exercises is set, on a pointer to source.id, and the target record is left untouched
    // here.
    val updatedRecord = ParseObject.createWithoutData(B4WorkoutRecordObject::class.java, source.id)
    updatedRecord.exercises = exercises
    updatedRecord.saveEventually(callback.element)

    scope.awaitClose { callback.element = null }
}
