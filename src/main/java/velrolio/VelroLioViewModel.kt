/*
 * Backs an exercise search screen used to import or replace exercises. Actions arrive through
 * onAction: queries launch a cancellable search job, selections update the shared
 * selectedExercises list and the item flags in state, and confirm launches an import or replace
 * job that receives this view model. The import data store's mode decides whether several
 * exercises or at most one may be selected, and a null mode makes selection and confirm do
 * nothing.
 */
package velrolio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import exercise.ExerciseDetailsRoute
import exercise.ExerciseRepository
import exercises.Exercise
import importdata.ImportAction
import importdata.ImportDataStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.navigation2.ComposeNavigator
import invalidation.WorkoutInvalidator
import usecase.ImportExercisesUseCase
import usecase.ReplaceExerciseUseCase

class VelroLioViewModel(
    val composeNavigator: ComposeNavigator,
    val workoutInvalidator: WorkoutInvalidator,
    val importDataStore: ImportDataStore,
    val exerciseRepository: ExerciseRepository,
    val importExercises: ImportExercisesUseCase,
    val replaceExercise: ReplaceExerciseUseCase
) : ViewModel() {
    /**
     * Holds the running search so a newer query can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Starts loaded with no items and loading false, taking the current mode from the store.
     */
    private val _state =
        MutableStateFlow(
            PageLoaded(
                emptyList(),
                importDataStore.mode,
                false
            )
        )

    val state = _state

    /**
     * Buffered channel exposed through receiveAsFlow, so each event reaches only one collector.
     */
    private val _events = Channel<Any>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    /**
     * Shared with ImportExercisesByDateJob, which reads it when it runs; updateSelectionState
     * derives the item flags from it.
     */
    val selectedExercises = mutableListOf<Exercise>()

    fun onAction(action: SearchAction) {
        when (action) {
            is SearchQueryChanged -> {
                val query = action.query
                // Queries under two characters, such as "a", cancel any search and clear the
                // items; "ab" starts a search.
                if (query.isEmpty() || query.length < 2) {
                    searchJob?.cancel()
                    val currState = _state.value
                    if (currState is PageLoaded) {
                        _state.value = currState.copy(items = emptyList())
                    }
                } else {
                    // Only the latest query's search is kept running; earlier ones are cancelled.
                    if (searchJob?.isActive == true) {
                        searchJob?.cancel()
                    }
                    searchJob = viewModelScope.launch {
                        SearchJob(
                            this@VelroLioViewModel,
                            query
                        ).run()
                    }
                }
            }

            ButtonClick -> {
                composeNavigator.navigateUp()
            }

            is ExerciseClick -> {
                composeNavigator.navigate(ExerciseDetailsRoute.buildRoute(action.exercise.id))
            }

            is ExerciseSelected -> {
                // With no mode set, selection is ignored.
                importDataStore.mode?.let { action1 ->
                    // Import allows several selected exercises, replace keeps at most one.
                    when (action1) {
                        ImportAction.IMPORT -> {
                            if (selectedExercises.contains(action.exercise)) {
                                selectedExercises.remove(action.exercise)
                            } else {
                                selectedExercises.add(action.exercise)
                            }
                        }

                        ImportAction.REPLACE -> {
                            // Tapping the already selected exercise deselects it; tapping another
                            // replaces it, so at most one stays selected.
                            if (selectedExercises.contains(action.exercise)) {
                                selectedExercises.clear()
                            } else {
                                selectedExercises.clear()
                                selectedExercises.add(action.exercise)
                            }
                        }
                    }
                    // Recomputes the item flags after every change in either mode.
                    updateSelectionState()
                }
            }

            ConfirmClick -> {
                // Loading is set before the job starts; with no mode nothing happens.
                importDataStore.mode?.let { action1 ->
                    (_state.value as? PageLoaded)?.let { state ->
                        _state.value = state.copy(loading = true)
                    }
                    when (action1) {
                        ImportAction.IMPORT -> {
                            // IMPORT requires importDate in the store; a null value throws here.
                            val date = importDataStore.importDate!!
                            viewModelScope.launch {
                                ImportExercisesByDateJob(
                                    this@VelroLioViewModel,
                                    date
                                ).run()
                            }
                        }

                        ImportAction.REPLACE -> {
                            // More than one selection returns without launching a job.
                            if (selectedExercises.size > 1) return

                            val photoSource = importDataStore.replaceTarget!!
                            // An empty selection passes null to the replace job.
                            val exercise = selectedExercises.firstOrNull()
                            viewModelScope.launch {
                                ReplaceExerciseJob(this@VelroLioViewModel, photoSource, exercise).run()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks each listed item selected when the list contains its exercise and clears loading;
     * items A and B with only B selected give A false and B true. Nothing changes unless the state
     * is PageLoaded.
     */
    fun updateSelectionState() {
        (_state.value as? PageLoaded)?.let { state ->
            _state.value = state.copy(
                items = state.items.map { item ->
                    item.copy(isSelected = selectedExercises.contains(item.exercise))
                },
                loading = false
            )
        }
    }
}
