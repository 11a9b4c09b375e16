package velrolio

import cc.p_2
import exercisemodel.Exercise
import workout.WorkoutExercise

/**
 * exercise is null when confirm is pressed with nothing selected.
 */
class ReplaceExerciseJob(
    private val viewModel: VelroLioViewModel,
    private val photoSource: WorkoutExercise,
    private val exercise: Exercise?
) {
    suspend fun run() {
        p_2(
            viewModel.replaceExercise.execute(photoSource, exercise),
            JobFlowHandler(viewModel, null, 2)
        ).collect(JobResultCollector(viewModel, 2))
    }
}
