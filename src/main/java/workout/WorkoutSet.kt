package workout

import java.util.Date

/**
 * One set of a workout exercise, as stored in the Parse class WorkoutSet.
 */
data class WorkoutSet(
    val id: String,
    val userId: String,
    val diaryId: String,
    val date: Date,
    val weight: Double?,
    val reps: Int?,
    val distance: Double?,
    val duration: Int?,
    val type: ExerciseType,
    val difficultyType: DifficultyType,
    val previousWeight: Double?,
    val previousDistance: Double?,
    val previousDifficultyType: DifficultyType,
)
