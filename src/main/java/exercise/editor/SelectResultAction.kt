/*
 * Action choosing the result type; stored in field and state.
 */
package exercise.editor

import workout.ExerciseType

internal data class SelectResultAction(val resultType: ExerciseType) : EmptyCompositeStore {
    override fun toString(): String = "SelectResult(resultType=$resultType)"
}
