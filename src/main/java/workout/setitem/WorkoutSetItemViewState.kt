/*
 * Holds the values shown for one workout set row, plus a key built from them.
 */
package workout.setitem

import workout.DifficultyType

data class WorkoutSetItemViewState(
    val workoutSetId: String,
    val difficultyType: DifficultyType,
    val topValue: String,
    val bottomValue: String,
    val isPreviousValue: Boolean,
    val isImporting: Boolean
) {

    /**
     * isImporting is left out, so states that differ only in it give the same key.
     */
    fun buildKey(): String =
        "$workoutSetId$topValue$bottomValue$difficultyType$isPreviousValue"
}
