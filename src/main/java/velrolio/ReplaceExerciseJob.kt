/*
 * Runs the replace use case on a workout record and an optional exercise, sending failures and
 * results to handlers given code 2.
 */
package velrolio

import exercises.Exercise
import kotlinx.coroutines.flow.catch
import workout.WorkoutRecord

class ReplaceExerciseJob(
    private val viewModel: VelroLioViewModel,
    private val photoSource: WorkoutRecord,
    private val exercise: Exercise?
) {
    suspend fun run() {
        viewModel.replaceExercise.execute(photoSource, exercise)
            .catch(JobFlowHandler(viewModel, null, 2))
            .collect(JobResultCollector(viewModel, 2))
    }
}
