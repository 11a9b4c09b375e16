/*
 * Moves a dragged exercise out of its record into a new record at the same position. The target
 * record is rebuilt as a pointer whose exercise list lacks the dragged one, and a new record for
 * the same user and diary holds only that exercise. Both are sent in one background batch, with
 * the result reported through a RecordSaveCallback. The function then suspends in awaitClose until
 * the scope closes, and then drops the callback reference.
 */
package app.workout.sync

import com.parse.ParseObject
import com.parse.SaveCallback
import com.sun.jna.Y_2
import data.WorkoutRepository
import app.exercise.ui.AppUiHelpers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutExerciseObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject
import workout.WorkoutExercise
import workout.WorkoutRecord

internal suspend fun saveDiaryRecord(
    scope: ProducerScope<*>,
    draggedRecord: WorkoutExercise,
    targetRecord: WorkoutRecord,
    userId: String,
    diaryId: String,
    repository: WorkoutRepository,
) {
    val dateStr = Y_2.N("yyyy-MM-dd", targetRecord.date)
    val date = AppUiHelpers.parseDate(dateStr)
    // Exercises become unfetched Parse pointers by id, so only references are written, not
    // exercise contents.
    val exercises = targetRecord.exercises.map { ParseObject.createWithoutData(B4WorkoutExerciseObject::class.java, it.id) }
    val updatedSiblings = exercises.toMutableList()
    // Matching is by objectId: every copy of the dragged id goes, and if it is absent the list is
    // saved unchanged.
    updatedSiblings.removeAll { it.objectId == draggedRecord.id }

    val updatedRecord = B4WorkoutRecordObject().apply {
        setObjectId(targetRecord.id)
        this.exercises = updatedSiblings
    }

    // New record holding only the dragged exercise
    val newRecord = B4WorkoutRecordObject().apply {
        this.userId = userId
        this.diaryId = diaryId
        position = targetRecord.position
        this.date = dateStr
        this.exercises = listOf(ParseObject.createWithoutData(B4WorkoutExerciseObject::class.java, draggedRecord.id))
        recordDate = date
    }

    val callback = Ref.ObjectRef<SaveCallback?>()
    callback.element = RecordSaveCallback(
        scope,
        updatedRecord,
        newRecord,
        repository,
        userId,
        diaryId
    )
    ParseObject.saveAllInBackground(listOf(updatedRecord, newRecord), callback.element)

    scope.awaitClose { callback.element = null }
}
