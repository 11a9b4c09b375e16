package images

import category.CategoryType

/** A muscle group of an exercise; the primary one is marked. */
data class ExerciseItem(val primary: Boolean, val type: CategoryType)

/** An exercise's muscle groups, the primary first. */
data class ExerciseImageItem(val choices: List<ExerciseItem>)
