package exercise.editor

import kotlinx.coroutines.flow.onEach

internal object ObserveExercisesJob {

    /**
     * Each emitted value is first passed to analytics, then used to create the exercise and
     * navigate up.
     */
    suspend operator fun invoke(viewModel: ExerciseFormViewModel, name: String) {
        viewModel.resourceProvider.observeFlow()
            .onEach { viewModel.analyticsHelper.update(it) }
            .collect { result ->
                viewModel.repository.createExercise(name, viewModel.categoryType, viewModel.resultType, result)
                viewModel.composeNavigator.navigateUp()
            }
    }
}
