package storage

import app.sync.DiaryRepository
import app.user.UserManager2
import com.sun.jna.Y_2
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import result.Result
import workout.DifficultyType
import workout.ExerciseType
import workout.Workout
import workout.WorkoutExercise
import workout.WorkoutRequest
import workout.WorkoutSet

/** The signed-in user's workout days in the selected diary, and new sets of them. */
class DateStore(private val repository: DiaryRepository, private val userManager: UserManager2) {

    /** The day's workout, its records in position order; from the cache when it holds the day. */
    suspend fun loadWorkouts(date: Date): Flow<Workout> =
        repository.getDayEntries(userManager.getUserId(), userManager.getDiaryId(), date)
            .map { records -> Workout(date, records.sortedBy { it.position }) }

    suspend fun fetchForDate(date: Date): Flow<Workout> = loadWorkouts(date)

    /** The day's workout fetched again: the cached records of the day are dropped first. */
    suspend fun fetchDailyValue(date: Date): Flow<Workout> {
        val userId = userManager.getUserId()
        val day = Y_2.N("yyyy-MM-dd", date)
        repository.localDataSource.getDiaryRecords(userId, userManager.getDiaryId())
            .filter { Y_2.N("yyyy-MM-dd", it.date) == day }
            .forEach { repository.localDataSource.removeRecord(userId, it) }
        return loadWorkouts(date)
    }

    /**
     * A new set at the end of the exercise's sets: weight and reps, or distance and duration as
     * the exercise records them. A set without its weight (or distance) is refused.
     */
    suspend fun createEntry(exercise: WorkoutExercise, weight: Double?, reps: Int?, difficultyType: DifficultyType): Flow<Result<WorkoutSet>> {
        if (weight == null) return flowOf(Result.Error(IllegalArgumentException("A set needs its ${exercise.exercise.type.name.lowercase()} value")))
        val userId = userManager.getUserId()
        val diaryId = userManager.getDiaryId()
        val type = exercise.exercise.type
        val request = WorkoutRequest(
            userId, diaryId, exercise.date,
            weight.takeIf { type == ExerciseType.WEIGHT_REPS }, reps.takeIf { type == ExerciseType.WEIGHT_REPS },
            weight.takeIf { type == ExerciseType.DISTANCE_DURATION }, reps.takeIf { type == ExerciseType.DISTANCE_DURATION },
            difficultyType, type, null, null, DifficultyType.NONE,
        )
        return repository.getDiaryResponse(userId, diaryId, exercise.id, request).map { Result.Success(it) }
    }
}
