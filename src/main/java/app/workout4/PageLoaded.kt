/*
 * Screen state for the set editor: the two field texts, the unit system, the exercise kind, the
 * difficulty, and flags for editing an existing set and for a running request.
 */
package app.workout4

import api.model.UnitSystem
import workout.DifficultyType
import workout.ExerciseType

data class PageLoaded(
    val measurementSystem: UnitSystem,
    val resultType: ExerciseType,
    val topValue: String,
    val bottomValue: String,
    val difficultyType: DifficultyType,
    val isEditingSet: Boolean,
    val isLoading: Boolean
) : SelectSetTarget
