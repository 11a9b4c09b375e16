package item

import category.Category
import exercises.Exercise

/** A category of the picker, with whether it is the one shown and how many of its exercises are selected. */
data class CategoryItem(val category: Category, val selected: Boolean, val count: Int)

/** An exercise of the picker, with whether it is selected. */
data class ExerciseItem(val exercise: Exercise, val selected: Boolean)
