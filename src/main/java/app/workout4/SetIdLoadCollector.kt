/*
 * Suspends until the set loader's flow completes, handling each emitted result in order.
 */
package app.workout4

import kotlinx.coroutines.CoroutineScope
import result.Result
import workout.WorkoutSet

/** Loads the set with [setId] and applies its values to [viewModel]. */
class SetIdLoadCollector(
    private val viewModel: ExerciseEditViewModel,
    private val setId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLoader.load(setId).collect { setResult ->
            when (setResult) {
                is Result.Success -> {
                    // exerciseDetails is set before applying, so a later UpsertSet takes the
                    // update path; Error results leave both the fields and the details unchanged.
                    viewModel.exerciseDetails = setResult.data as WorkoutSet
                    viewModel.applyExerciseDetails(setResult.data as WorkoutSet)
                }

                is Result.Error -> {}
            }
        }
    }
}
