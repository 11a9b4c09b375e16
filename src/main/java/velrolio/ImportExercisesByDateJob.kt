/*
 * Imports the view model's selected exercises for one date, passing failures and results to
 * handlers both given code 1.
 */
package velrolio

import kotlinx.coroutines.flow.catch
import java.util.Date

class ImportExercisesByDateJob(
    private val viewModel: VelroLioViewModel,
    private val date: Date
) {
    suspend fun run() {
        viewModel.importExercises.execute(date, viewModel.selectedExercises)
            .catch(JobFlowHandler(viewModel, null, 1))
            .collect(JobResultCollector(viewModel, 1))
    }
}
