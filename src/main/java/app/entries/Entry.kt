package app.entries

import app.sync.DiaryRepository
import app.sync.SetSelector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import result.Result
import workout.WorkoutExercise
import workout.WorkoutRecord
import workout.WorkoutRequest
import workout.WorkoutSet

/** What the entry use cases emit: the stored result, or the error that stopped them. */
typealias Entry = Result<Any>

/** The set saved over the set whose id is the request's note. */
internal suspend fun DiaryRepository.uploadEntry(userId: String, diaryId: String, workoutExerciseId: String, request: WorkoutRequest): Flow<Entry> =
    getStatistics(userId, diaryId, workoutExerciseId, request).map { Result.Success(it) }

/** The records' positions saved. */
internal suspend fun DiaryRepository.uploadEntries(userId: String, records: List<WorkoutRecord>): Flow<Entry> =
    insertRemoteDate(userId, records).map { Result.Success(it) }

/** The exercises of the new record moved into the old one, which replaces both. */
internal suspend fun DiaryRepository.updateEntry(userId: String, diaryId: String, oldRecord: WorkoutRecord?, newRecord: WorkoutRecord?): Flow<Entry> =
    deleteAbsences(userId, diaryId, oldRecord!!, newRecord!!).map { Result.Success(it as Any) }

/** The diary's records held in the cache, newest day first, as one page. */
internal fun DiaryRepository.getEntries(userId: String, diaryId: String) = listOf(localDataSource.getDiaryRecords(userId, diaryId))

/** For each page of records, the set that the set at [initialIndex] of [exercise] starts from. */
internal fun Flow<List<WorkoutRecord>>.toPageFlow(exercise: WorkoutExercise, initialIndex: Int, entryResolver: EntryResolver, key: String): Flow<WorkoutSet> =
    flow {
        val next = FlowCollector<Any?> { set -> if (set != null) emit(set as WorkoutSet) }
        collect(SetSelector(next, exercise, initialIndex, entryResolver, key))
    }
