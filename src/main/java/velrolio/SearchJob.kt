package velrolio

import app.search.model.ExerciseListItem

/** Shows the exercises matching the query, and keeps showing them as the catalog changes, until cancelled. */
class SearchJob(
    private val viewModel: VelroLioViewModel,
    private val query: String,
) {
    suspend fun run() {
        viewModel.exerciseRepository.searchExercises(query).collect { exercises ->
            // Selection is checked with the equals of Exercise, as TaggedCollector tag 5 builds the items.
            val items = exercises.map { ExerciseListItem(it, viewModel.selectedExercises.contains(it)) }
            (viewModel.state.value as? PageLoaded)?.let { viewModel.state.value = it.copy(items = items) }
        }
    }
}
