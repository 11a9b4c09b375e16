/*
 * Creates a new workout exercise entry for a record on the Parse backend and chains the follow-up
 * saves through callbacks that hold this scope. The new exercise object carries the user, diary,
 * formatted date, a pointer to the exercise definition and no sets. Its save callback gets a
 * record pointer that lists the new entry, and the record callback is built from the record's
 * first exercise id.
 */
package app.workout.sync

import com.sun.jna.Y_2
import exercises.Exercise
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutExerciseObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject
import repository.WorkoutRepository
import workout.WorkoutRecord

internal suspend fun ProducerScope<WorkoutRecord?>.saveExerciseObject(
    record: WorkoutRecord,
    exercise: Exercise,
    userId: String,
    diaryId: String,
    repository: WorkoutRepository
) {

    val workoutExercisePointer = B4WorkoutExerciseObject().apply {
        // first() throws NoSuchElementException when the record has no exercises.
        objectId = record.exercises.first().id
    }

    val exercisePointer = B4ExerciseObject().apply {
        objectId = exercise.objectId
    }

    val data = B4WorkoutExerciseObject().apply {
        this.userId = userId
        this.diaryId = diaryId
        this.date = Y_2.N("yyyy-MM-dd", record.date)
        this.exercise = exercisePointer
        sets = listOf()
    }

    val workoutRecordPointer = B4WorkoutRecordObject().apply {
        objectId = record.id
        // The record pointer lists only the new exercise object as its exercises.
        exercises = listOf(data)
    }

    var recordCallback: RecordSaveCallback? = RecordSaveCallback(
        workoutExercisePointer,
        this,
        repository,
        userId,
        diaryId,
        record
    )

    // The new exercise object is saved first; its callback is handed the record pointer, the
    // record callback and this scope.
    var workoutExerciseCallback: SaveEventuallyCallback? = SaveEventuallyCallback(
        workoutRecordPointer,
        recordCallback,
        this
    )

    data.saveEventually(workoutExerciseCallback)

    // Both callback references are dropped once the channel closes or the collector cancels.
    awaitClose {
        workoutExerciseCallback = null
        recordCallback = null
    }
}
