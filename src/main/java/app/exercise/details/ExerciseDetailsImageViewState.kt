/*
 * Wraps an exercise for a keyed list: its string form is the key, and its category supplies the
 * large image resource.
 */
package app.exercise.details

import exercises.Exercise
import app.items.KeyedItem

data class ExerciseDetailsImageViewState(val exercise: Exercise) : KeyedItem {

    override val key: String = exercise.toString()
    val imageResId: Int = exercise.category.type.imageLargeResId

}
