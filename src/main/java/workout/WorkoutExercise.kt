/*
 * Value holder for one diary exercise entry with its sets and optional comment.
 */
package workout

import exercises.Exercise
import java.util.Date

data class WorkoutExercise(
    val id: String,
    val userId: String,
    val diaryId: String,
    val date: Date,
    val exercise: Exercise,
    val sets: List<WorkoutSet>,
    val comment: String?
)
