/*
 * Reads and writes a user's workout diary on Parse: the records of a day, their workout exercises
 * and those exercises' sets. Writes build new Parse objects, save them, then query them back
 * through recordsQuery so the results carry the included nested objects. Reads use the same query
 * and pass their results through SyncInteractor. Each flow-built call emits once when collected.
 * Deletes, position saves, comments and observeRecords are handed to app.workout.sync helpers
 * inside callbackFlow.
 */
package remote

import app.workout.sync.deleteRecord
import app.workout.sync.deleteRecords
import app.workout.sync.queryRecords
import app.workout.sync.saveExerciseComment
import app.workout.sync.saveRecordBatch
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import com.parse.coroutines.suspendSave
import com.sun.jna.Y_2
import exercises.Exercise
import interactor.SyncInteractor
import java.util.Date
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutExerciseObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutSetObject
import workout.WorkoutRecord
import workout.WorkoutRequest
import workout.WorkoutSet

/**
 * The workout records on Parse: a WorkoutRecord holds WorkoutExercises, each holding its
 * WorkoutSets. Queries include the nested objects, so they can be mapped at once.
 */
class WorkoutRepository(private val interactor: SyncInteractor) {

    fun mapRecords(objects: List<B4WorkoutRecordObject>): List<WorkoutRecord> = interactor.syncRecords(objects)

    /**
     * The includes bring exercises, their sets, their catalog exercise and its categories in the
     * same request. The two equality filters keep every query to one user's one diary.
     */
    private fun recordsQuery(userId: String, diaryId: String) = ParseQuery.getQuery(B4WorkoutRecordObject::class.java)
        .include("exercises")
        .include("exercises.sets")
        .include("exercises.exercise")
        .include("exercises.exercise.primaryCategory")
        .include("exercises.exercise.secondaryCategories")
        .whereEqualTo("userId", userId)
        .whereEqualTo("diaryId", diaryId)

    /** Records (with position, position + 1, ...) each holding one new, empty exercise of the day. */
    private suspend fun createRecords(
        userId: String,
        diaryId: String,
        date: Date,
        position: Int,
        exercises: List<B4WorkoutExerciseObject>,
    ): List<B4WorkoutRecordObject> {
        // Computed once and shared by every record of the batch.
        val dateText = Y_2.N("yyyy-MM-dd", date)
        val records = exercises.mapIndexed { index, exercise ->
            B4WorkoutRecordObject().apply {
                this.userId = userId
                this.diaryId = diaryId
                // Positions continue after the given one in list order: position 3 with two
                // exercises gives 4 and 5.
                this.position = position + 1 + index
                this.date = dateText
                this.exercises = listOf(exercise)
                this.recordDate = date
            }
        }
        // saveAll assigns the objectIds that the query below filters on.
        ParseObject.saveAll(records)
        // Queried back so the returned records come with the same includes as every other read.
        return recordsQuery(userId, diaryId).whereContainedIn("objectId", records.map { it.objectId }).suspendFind()
    }

    private fun newExercise(userId: String, diaryId: String, date: Date, exerciseId: String?) = B4WorkoutExerciseObject().apply {
        this.userId = userId
        this.diaryId = diaryId
        this.date = Y_2.N("yyyy-MM-dd", date)
        // Only a pointer to the catalog exercise by its id; the exercise's data arrives through
        // the query's includes.
        this.exercise = ParseObject.createWithoutData(B4ExerciseObject::class.java, exerciseId)
        this.sets = listOf()
    }

    /** Adds the exercises to the day, one record each, after the day's last position. */
    suspend fun fetchDay(userId: String, diaryId: String, date: Date, exercises: List<Exercise>, position: Int) = flow {
        // Each catalog exercise becomes its own record, and the flow emits the whole batch once.
        emit(createRecords(userId, diaryId, date, position, exercises.map { newExercise(userId, diaryId, date, it.objectId) }))
    }

    /** Copies the given records, with their exercises and sets, to the date, after its last position. */
    suspend fun observeDay(userId: String, diaryId: String, date: Date, records: List<WorkoutRecord>, position: Int) = flow {
        val dateText = Y_2.N("yyyy-MM-dd", date)
        // Sorted by their old positions, so the copies keep the day's order: records at positions
        // 7 and 2, copied after position 5, get 7 and 6.
        val copies = records.sortedBy { it.position }.map { record ->
            B4WorkoutRecordObject().apply {
                this.userId = userId
                this.diaryId = diaryId
                this.position = position + 1 + records.sortedBy { it.position }.indexOf(record)
                this.date = dateText
                this.recordDate = date
                this.exercises = record.exercises.map { exercise ->
                    newExercise(userId, diaryId, date, exercise.exercise.objectId).apply {
                        // Every set is rebuilt from the old set's values into a new set object for
                        // the copy's date, and the old sets are left as they are.
                        sets = exercise.sets.map { set ->
                            B4WorkoutSetObject(
                                WorkoutRequest(
                                    userId, diaryId, date, set.weight, set.reps, set.distance, set.duration,
                                    set.difficultyType, set.type, set.weight, set.distance, set.difficultyType,
                                )
                            )
                        }
                    }
                }
            }
        }
        ParseObject.saveAll(copies)
        emit(recordsQuery(userId, diaryId).whereContainedIn("objectId", copies.map { it.objectId }).suspendFind())
    }

    /** Saves a new set of the request at the end of the workout exercise's sets. */
    suspend fun queryDiary(userId: String, diaryId: String, workoutExerciseId: String, request: WorkoutRequest): Flow<WorkoutSet> = flow {
        val set = B4WorkoutSetObject(request)
        // Saved first so the set has an objectId before it is added to the exercise.
        set.suspendSave()
        // The exercise is fetched so the new set is appended to its current sets.
        val exercise = ParseObject.createWithoutData(B4WorkoutExerciseObject::class.java, workoutExerciseId)
            .fetch<B4WorkoutExerciseObject>()
        exercise.sets = exercise.sets + set
        exercise.suspendSave()
        emit(interactor.toWorkoutSet(set.fetch()))
    }

    /** Saves the request over the set whose id is its note. */
    suspend fun getStatistics(request: WorkoutRequest): Flow<WorkoutSet> = flow {
        val set = B4WorkoutSetObject(request)
        set.suspendSave()
        emit(interactor.toWorkoutSet(set.fetch()))
    }

    /** Deletes the set and takes it out of the exercise that holds it. */
    fun queryAbsences(setId: String): Flow<Boolean> = flow {
        val set = ParseObject.createWithoutData(B4WorkoutSetObject::class.java, setId)
        // Every workout exercise whose sets array holds this set drops it and is saved before the
        // set itself is deleted, so no exercise is left pointing at a deleted set.
        for (exercise in ParseQuery.getQuery(B4WorkoutExerciseObject::class.java).whereEqualTo("sets", set).suspendFind()) {
            exercise.sets = exercise.sets.filter { it.objectId != setId }
            exercise.suspendSave()
        }
        set.delete()
        emit(true)
    }

    /** The records after the first offset ones, newest day first, at most size of them. */
    suspend fun queryPage(userId: String, diaryId: String, size: Int, offset: Int): Flow<List<WorkoutRecord>> = flow {
        // Newest date first, then by position within a day; offset 20 and size 20 give the 21st to
        // 40th records.
        emit(mapRecords(recordsQuery(userId, diaryId).orderByDescending("date").addAscendingOrder("position").setSkip(offset).setLimit(size).suspendFind()))
    }

    suspend fun queryEntriesForDate(userId: String, diaryId: String, date: Date): Flow<List<WorkoutRecord>> = flow {
        // A limit of 1000 lifts Parse's default result limit, so a full day comes back in one
        // query.
        emit(mapRecords(recordsQuery(userId, diaryId).whereEqualTo("date", Y_2.N("yyyy-MM-dd", date)).setLimit(1000).suspendFind()))
    }

    /** Both days included; dates are yyyy-MM-dd texts. */
    suspend fun queryEntriesBetween(userId: String, diaryId: String, fromDate: String, toDate: String): Flow<List<WorkoutRecord>> = flow {
        // Both bounds compare yyyy-MM-dd texts, whose text order is the same as their date order.
        emit(mapRecords(recordsQuery(userId, diaryId).whereGreaterThanOrEqualTo("date", fromDate).whereLessThanOrEqualTo("date", toDate).setLimit(1000).suspendFind()))
    }

    /**
     * 9999-12-31 as the upper bound lets every later yyyy-MM-dd text through.
     */
    suspend fun queryEntriesSince(userId: String, diaryId: String, date: Date): Flow<List<WorkoutRecord>> =
        queryEntriesBetween(userId, diaryId, Y_2.N("yyyy-MM-dd", date), "9999-12-31")

    suspend fun deleteRecord(record: WorkoutRecord): Flow<Boolean> = callbackFlow { deleteRecord(record) }

    fun deleteRecords(records: ArrayList<WorkoutRecord>): Flow<Boolean> = callbackFlow { deleteRecords(records) }

    /** Saves the records' positions. */
    fun saveRecords(records: List<WorkoutRecord>): Flow<Boolean> = callbackFlow { saveRecordBatch(this, records) }

    fun saveComment(workoutExerciseId: String, comment: String): Flow<Boolean> =
        callbackFlow { saveExerciseComment(workoutExerciseId, comment) }

    suspend fun loadRecord(userId: String, diaryId: String, recordId: String): Flow<B4WorkoutRecordObject> = flow {
        // first() throws NoSuchElementException when no record of this user and diary has the id.
        emit(recordsQuery(userId, diaryId).whereEqualTo("objectId", recordId).suspendFind().first())
    }

    /**
     * Only the first mapped record is passed on, or null when the list is empty.
     */
    fun observeRecords(userId: String, diaryId: String, recordId: String): Flow<WorkoutRecord?> =
        callbackFlow<List<WorkoutRecord>> { queryRecords(userId, diaryId, listOf(recordId), this@WorkoutRepository) }
            .map { it.firstOrNull() }
}
