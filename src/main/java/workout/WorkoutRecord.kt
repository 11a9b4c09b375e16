/*
 * Value holder for one positioned diary record grouping exercises, with creation and update dates.
 */
package workout

import java.util.Date

data class WorkoutRecord(
    val id: String,
    val userId: String,
    val diaryId: String,
    val position: Int,
    val date: Date,
    val exercises: List<WorkoutExercise>,
    val createdDate: Date,
    val updatedDate: Date
) {
}
