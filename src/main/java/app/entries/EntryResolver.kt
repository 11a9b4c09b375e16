package app.entries

import app.sync.DiaryRepository
import app.user.UserManager2
import workout.ExerciseType
import workout.WorkoutExercise
import workout.WorkoutRecord
import workout.WorkoutSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import result.Result
import api.model.User

class EntryResolver(
    private val repository: DiaryRepository,
    private val userManager: UserManager2,
) {

    /** The signed-in user, with the units the set fields are shown in. */
    suspend operator fun invoke(): Flow<Result<User>> = flow { emit(Result.Success(userManager.loadUserWithDiary())) }

    /**
     * Emits the given set alone when it already holds a value for its type; otherwise pages
     * through the diary entries starting at that set's position.
     */
    suspend fun resolveEntry(exercise: WorkoutExercise, set: WorkoutSet?): Flow<WorkoutSet> {
        val userId = userManager.getUserId()
        val diaryId = userManager.getDiaryId()

        // Position of the given set, or the end of the list when it is not part of the exercise
        val idx = exercise.sets.indexOfFirst { it.id == set?.id }.takeUnless { it == -1 }
            ?: exercise.sets.size

        val activeRecord = set?.let {

            when (set.type) {
                ExerciseType.WEIGHT_REPS -> {
                    // A set without a stored weight gets no direct record and falls through to the
                    // paged entries.
                    val weight = set.weight ?: return@let null
                    set.copy(weight = weight)
                }

                ExerciseType.DISTANCE_DURATION -> {
                    val distance = set.distance ?: return@let null
                    set.copy(distance = distance)
                }
            }
        }
        // A set that already carries its value is emitted directly
        if (activeRecord != null) return flowOf(activeRecord)

        // With three sets and a set not among them, paging starts at index 3.
        return repository.getEntries(userId, diaryId)
            .asFlow()
            .toPageFlow(
                exercise = exercise,
                initialIndex = idx,
                entryResolver = this,
                key = exercise.id,
            )
    }

    suspend fun saveEntry(oldRecord: WorkoutRecord?, newRecord: WorkoutRecord?): Flow<Entry> {
        val userId = userManager.getUserId()
        val diaryId = userManager.getDiaryId()
        return repository.updateEntry(userId, diaryId, oldRecord, newRecord)
    }
}
