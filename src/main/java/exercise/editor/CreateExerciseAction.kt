/*
 * Action holding the new exercise's name, which the view model handles.
 */
package exercise.editor

internal data class CreateExerciseAction(val name: String) : EmptyCompositeStore {
    override fun toString(): String = "CreateExercise(name=$name)"
}
