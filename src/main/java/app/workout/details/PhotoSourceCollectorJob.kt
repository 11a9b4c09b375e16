package app.workout.details

import app.diary.measurements.DispatchingCollector

class PhotoSourceCollectorJob(
    private val viewModel: WorkoutDetailsViewModel
) {
    suspend fun run() {
        // Suspends until the events flow ends or the coroutine is cancelled.
        viewModel
            .eventLogger
            .source
            .uploads
            .collect(DispatchingCollector(viewModel, 5))
    }
}
