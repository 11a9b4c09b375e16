/*
 * Suspends while collecting the logger source's uploads, handing each emitted value to showPhotos.
 */
package app.workout.details

class PhotoSourceCollectorJob(
    private val viewModel: WorkoutDetailsViewModel
) {
    suspend fun run() {
        viewModel
            .eventLogger
            .source
            .uploads
            .collect { viewModel.showPhotos(it) }
    }
}
