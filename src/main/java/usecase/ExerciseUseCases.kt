package usecase

import app.user.UserManager2
import app.workout2.WorkoutRepository
import exercises.Exercise
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import workout.WorkoutRecord

/** Adds catalog exercises to the user's workout of a date, one record each. */
class ImportExercisesUseCase(private val workouts: WorkoutRepository, private val userManager: UserManager2) {
    fun execute(date: Date, exercises: List<Exercise>): Flow<Any?> = flow {
        emitAll(workouts.fetchDay(userManager.getUserId(), userManager.getDiaryId(), date, exercises))
    }
}

/** Puts a catalog exercise in place of a workout record's exercise; without one there is nothing to put. */
class ReplaceExerciseUseCase(private val workouts: WorkoutRepository, private val userManager: UserManager2) {
    fun execute(record: WorkoutRecord, exercise: Exercise?): Flow<Any?> = flow {
        emitAll(workouts.updateRecord(userManager.getUserId(), userManager.getDiaryId(), record, exercise!!))
    }
}
