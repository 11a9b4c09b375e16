/*
 * Collects flow values on behalf of CalendarViewModel, with the variant deciding how each value is
 * read. Variant 0 stores calendar entries, 1 loads an imported Workout, and any other variant ends
 * the import by invalidating workouts and navigating up.
 */
package app.importing

import invalidation.WorkoutInvalidator
import kotlinx.coroutines.flow.FlowCollector
import workout.Workout

internal class ViewModelCollector(
    private val viewModel: CalendarViewModel,
    private val variant: Int
) : FlowCollector<Any?> {
    /**
     * Keeps the current calendar fields and replaces only the record list, after remembering the
     * import and adding its records to the selection.
     */
    suspend fun loadRecords(imported: Workout) {
        viewModel.activeImport = imported
        viewModel.selectedItems.addAll(imported.records)
        val state = viewModel.settingsStore.createViewState(imported)
        viewModel.setUiState(
            ViewState(
                viewModel.uiState.value.calendarExpanded,
                viewModel.uiState.value.importInProgress,
                viewModel.uiState.value.selectedDate,
                viewModel.uiState.value.calendarEntries,
                state.recordViewStates
            )
        )
    }

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val calendarEntries = value as List<MonthExercise>
                viewModel.setUiState(viewModel.uiState.value.copy(calendarEntries = calendarEntries))
            }
            1 -> {
                loadRecords(value as Workout)
            }
            else -> {
                // The cast only checks the type, and the Boolean value itself is never read.
                value as Boolean
                WorkoutInvalidator.invalidate(viewModel.workoutInvalidator)
                viewModel.composeNavigator.navigateUp()
            }
        }
    }
}
