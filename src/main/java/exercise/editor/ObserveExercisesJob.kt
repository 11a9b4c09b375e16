package exercise.editor

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

internal object ObserveExercisesJob {

    /**
     * The user's id is first passed to the crash reports, then used to create the exercise and
     * navigate up.
     */
    suspend operator fun invoke(viewModel: ExerciseFormViewModel, name: String) {
        flowOf(viewModel.resourceProvider.getUserId())
            .onEach { viewModel.analyticsHelper.crashlytics.setUserId(it) }
            .collect { result ->
                viewModel.repository.createExercise(name, viewModel.categoryType, viewModel.resultType, result)
                viewModel.composeNavigator.navigateUp()
            }
    }
}
