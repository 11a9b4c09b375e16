package app.workout4

import app.sync.DiaryRepository
import app.user.UserManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result
import workout.WorkoutExercise
import workout.WorkoutSet

/** The workout exercise with this id among the records the workout day has loaded. */
class ExerciseLoader(private val repository: DiaryRepository, private val userManager: UserManager2) {
    suspend fun load(workoutExerciseId: String): Flow<Result<WorkoutExercise>> = flow {
        val exercise = repository.localDataSource.getDiaryRecords(userManager.getUserId(), userManager.getDiaryId())
            .flatMap { it.exercises }
            .firstOrNull { it.id == workoutExerciseId }
        emit(if (exercise != null) Result.Success(exercise) else Result.Error(NoSuchElementException("No workout exercise $workoutExerciseId")))
    }
}

/** The set with this id among the records the workout day has loaded. */
class SetLoader(private val repository: DiaryRepository, private val userManager: UserManager2) {
    suspend fun load(setId: String): Flow<Result<WorkoutSet>> = flow {
        val set = repository.localDataSource.getDiaryRecords(userManager.getUserId(), userManager.getDiaryId())
            .flatMap { it.exercises }
            .flatMap { it.sets }
            .firstOrNull { it.id == setId }
        emit(if (set != null) Result.Success(set) else Result.Error(NoSuchElementException("No set $setId")))
    }
}
