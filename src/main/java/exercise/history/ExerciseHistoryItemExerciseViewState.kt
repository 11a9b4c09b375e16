/*
 * Groups one exercise's set view states under its exercise id.
 */
package exercise.history

data class ExerciseHistoryItemExerciseViewState(
    val exerciseId: String,
    val setViewStates: List<IExerciseHistoryItemSetViewState>
)
