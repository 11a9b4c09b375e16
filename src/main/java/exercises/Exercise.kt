package exercises

import category.Category
import workout.ExerciseType

/**
 * An exercise of the catalog: id is the app's id (internalId), objectId the Parse one.
 */
data class Exercise(
    val id: String,
    val objectId: String?,
    val name: String?,
    val details: String?,
    val category: Category,
    val secondaryCategories: List<Category>,
    val image1: String?,
    val image2: String?,
    val type: ExerciseType,
    val isCustom: Boolean,
)
