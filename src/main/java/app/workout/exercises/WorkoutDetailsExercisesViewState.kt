/*
 * Holds a workout's exercise list and unit system as a keyed list item; its equality and hash come
 * from those two values.
 */
package app.workout.exercises

import api.model.UnitSystem
import app.items.KeyedItem
import workout.WorkoutExercise

class WorkoutDetailsExercisesViewState(
    val exercises: ArrayList<WorkoutExercise>,
    val system: UnitSystem,
) : KeyedItem {
    /**
     * The key is computed once at construction from the list's text, so later changes to the list
     * leave the key as it was.
     */
    override val key: String = exercises.toString() + system.name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkoutDetailsExercisesViewState) return false

        if (exercises != other.exercises) return false
        return system == other.system
    }

    override fun hashCode(): Int {
        var result = exercises.hashCode()
        result = 31 * result + system.hashCode()
        return result
    }

    override fun toString(): String =
        "WorkoutDetailsExercisesViewState(exercises=$exercises, system=$system)"
}
