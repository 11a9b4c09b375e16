package storage

import app.sync.DiaryRepository
import app.user.UserManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import result.Result
import workout.WorkoutExercise
import workout.WorkoutRecord

/** Deletes of the signed-in user's workout sets and records, and the split of a superset. */
class SubscriptionSource(private val repository: DiaryRepository, private val userManager: UserManager2) {

    /** The set taken out of its exercise and deleted. */
    suspend fun delete(setId: String): Flow<Result<Boolean>> {
        val userId = userManager.getUserId()
        val diaryId = userManager.getDiaryId()
        val exercise = repository.localDataSource.getDiaryRecords(userId, diaryId)
            .flatMap { it.exercises }
            .firstOrNull { exercise -> exercise.sets.any { it.id == setId } }
            ?: return flowOf(Result.Error(NoSuchElementException("No set $setId")))
        return repository.insertRemoteExercise(userId, diaryId, exercise.id, setId).map { Result.Success(it) }
    }

    /** The record deleted with its exercises and their sets. */
    suspend fun deleteRecord(record: WorkoutRecord): Flow<Boolean> = repository.saveEntry(userManager.getUserId(), record)

    /** The exercise moved out of its superset into a record of its own. */
    suspend fun removeFromSuperset(record: WorkoutRecord, exercise: WorkoutExercise): Flow<Any?> =
        repository.syncAllAbsences(userManager.getUserId(), userManager.getDiaryId(), record, exercise)
}
