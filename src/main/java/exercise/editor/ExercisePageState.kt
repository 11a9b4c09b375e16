/*
 * Immutable snapshot the form renders: category, result type, and whether creation is in progress.
 */
package exercise.editor

import category.CategoryType
import workout.ExerciseType

internal data class ExercisePageState(
    val categoryType: CategoryType,
    val resultType: ExerciseType,
    val isLoading: Boolean
) {
    override fun toString(): String =
        "PageLoaded(categoryType=$categoryType, resultType=$resultType, isLoading=$isLoading)"
}
