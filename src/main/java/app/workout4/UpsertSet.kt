/*
 * Save request carrying the top and bottom values, either possibly null, and the chosen
 * difficulty.
 */
package app.workout4

import workout.DifficultyType

data class UpsertSet(
    val topValue: Double?,
    val bottomValue: Int?,
    val difficultyType: DifficultyType
) : SelectExerciseSetOperation
