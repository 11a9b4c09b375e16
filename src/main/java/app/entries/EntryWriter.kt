/*
 * Builds workout requests from entered values and hands them to DiaryRepository for upload. Every
 * call first reads the user id and diary id from UserManager2. createEntry fills a WorkoutRequest
 * for one set according to the exercise type. submitEntries renumbers a batch of records and
 * uploads it in one call.
 */
package app.entries

import app.sync.DiaryRepository
import app.user.UserManager2
import workout.DifficultyType
import workout.ExerciseType
import workout.WorkoutExercise
import workout.WorkoutRecord
import workout.WorkoutRequest
import workout.WorkoutSet
import kotlinx.coroutines.flow.Flow

class EntryWriter(
    private val repository: DiaryRepository,
    private val userManager: UserManager2,
) {
    /**
     * The result is the Flow returned by uploadEntry; the exercise supplies the date, id and type,
     * and the set supplies the id and the previous values.
     */
    suspend fun createEntry(
        set: WorkoutSet,
        exercise: WorkoutExercise,
        weight: Double?,
        reps: Int?,
        difficultyType: DifficultyType?,
    ): Flow<Entry> {
        val userId = userManager.getUserId()
        val diaryId = userManager.getDiaryId()
        val date = exercise.date

        // Missing inputs become 0.0, 0 and DifficultyType.NONE, so a request never carries null
        // for them; for example, a null weight with 8 reps sends weight 0.0 and reps 8.
        val weight = weight ?: 0.0
        val reps = reps ?: 0
        val difficultyType = difficultyType ?: DifficultyType.NONE

        // The exercise's type, not the set's, decides which request fields are filled.
        return when (exercise.exercise.type) {
            ExerciseType.WEIGHT_REPS -> {
                // The set's id goes in note, and its stored values go in the previous fields beside
                // the entered ones.
                return repository.uploadEntry(
                    userId,
                    diaryId,
                    exercise.id,
                    WorkoutRequest(
                        userId = userId,
                        diaryId = diaryId,
                        date = date,
                        weight = weight,
                        reps = reps,
                        distance = null,
                        duration = null,
                        difficultyType = difficultyType,
                        resultType = exercise.exercise.type,
                        previousWeight = set.weight,
                        previousDistance = set.distance,
                        previousDifficultyType = set.difficultyType,
                    ).also { it.note = set.id }
                )
            }

            // Here the weight argument is sent as distance and reps as duration, with weight and
            // reps left null; for example, 5.0 and 30 become distance 5.0 and duration 30.
            ExerciseType.DISTANCE_DURATION -> {
                return repository.uploadEntry(
                    userId,
                    diaryId,
                    exercise.id,
                    WorkoutRequest(
                        userId = userId,
                        diaryId = diaryId,
                        date = date,
                        weight = null,
                        reps = null,
                        distance = weight,
                        duration = reps,
                        difficultyType = difficultyType,
                        resultType = exercise.exercise.type,
                        previousWeight = set.weight,
                        previousDistance = set.distance,
                        previousDifficultyType = set.difficultyType,
                    ).also { it.note = set.id }
                )
            }
        }
    }

    /**
     * Any existing positions are overwritten by list order, so three records get positions 1, 2
     * and 3.
     */
    suspend fun submitEntries(list: List<WorkoutRecord>): Flow<Entry> {
        // Positions are numbered from 1
        val records = list.mapIndexed { i, record ->
            record.copy(position = i + 1)
        }

        val userId = userManager.getUserId()
        val diaryId = userManager.getDiaryId()

        return repository.uploadEntries(userId, records)
    }
}
