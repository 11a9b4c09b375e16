/*
 * Drives the exercise picker screen: onAction routes each UiAction to navigation, the menu,
 * selection changes, category loading or the final import. Screen state lives in uiState, which
 * starts as Loading and becomes PageLoaded once ContinueClicked combines the exercise and category
 * flows. One-shot errors go out through the buffered uiEvents channel. The chosen exercises live
 * in selectedExercises, outside the state, and refreshExerciseSelection copies them into item
 * flags and category counts after a change. ImportConfirmed reads the pending action from
 * importDataStore, imports or replaces, then invalidates workouts and navigates up.
 */
package fenvinia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import exercise.ExerciseDetailsRoute
import importdata.ImportAction
import importdata.ImportDataStore
import invalidation.WorkoutInvalidator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import menu.MenuManager
import category.Category
import exercise.ExerciseRepository
import exercises.Exercise
import app.navigation2.ComposeNavigator
import usecase.ImportExercisesUseCase
import usecase.ReplaceExerciseUseCase
import javax.inject.Inject

/**
 * ViewModel for the exercise picker: browses exercises by category and imports the selected
 * exercises into a workout or replaces an exercise of a workout.
 */
@HiltViewModel
class FenviNiaViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val menuManager: MenuManager,
    private val composeNavigator: ComposeNavigator,
    private val workoutInvalidator: WorkoutInvalidator,
    private val settingsStore: ExerciseRepository,
    private val categoryRepository: ExerciseRepository,
    private val exerciseRepository: ExerciseRepository,
    private val importDataStore: ImportDataStore,
    private val importRepository: ImportExercisesUseCase,
    private val workoutRepository: ReplaceExerciseUseCase,
) : ViewModel() {

    /**
     * Every write goes through setState; refreshExerciseSelection and onCategorySelected do
     * nothing until this holds a PageLoaded.
     */
    val uiState = MutableStateFlow<UiState>(Loading)

    /**
     * Buffered so a catch block can send ShowError without waiting for a collector; receiveAsFlow
     * hands each event to only one collector.
     */
    private val uiEvents = Channel<UiEvent>(Channel.BUFFERED)
    val uiEventFlow: Flow<UiEvent> = uiEvents.receiveAsFlow()

    // Set when a category is selected; a new exercise starts in it.
    private lateinit var selectedCategory: Category
    // Collects the selected category's exercises; replaced when another category is selected.
    private var categoryExercisesJob: Job? = null
    /**
     * Membership uses Exercise equality; the list survives reloads and category switches, so flags
     * and counts are rebuilt from it.
     */
    private val selectedExercises = ArrayList<Exercise>()

    fun onAction(uiAction: UiAction) {
        when (uiAction) {
            is NavigationClicked -> {
                // Chooses between opening the menu and leaving the screen.
                when (uiAction.opensMenu) {
                    true -> {
                        menuManager.open()
                    }

                    else -> {
                        composeNavigator.navigateUp()
                    }
                }
            }

            is SearchClicked -> {
                composeNavigator.navigate("exercise_search")
            }

            is CreateClicked -> {
                // Before a category is selected, the form opens on its default category.
                composeNavigator.navigate(
                    if (::selectedCategory.isInitialized) "exercise_create?category_uuid=" + selectedCategory.uuid
                    else "exercise_create"
                )
            }

            is ImportConfirmed -> {
                // With no pending import action there is nothing to confirm, so the click is
                // ignored.
                val importAction = importDataStore.importAction ?: return
                // The importing flag is shown only on a loaded page; the work below runs whatever
                // the state.
                val pageLoaded = uiState.value as? PageLoaded
                if (pageLoaded != null) {
                    setState(pageLoaded.copy(isImporting = true))
                }

                when (importAction) {
                    ImportAction.IMPORT -> {
                        // IMPORT mode needs importDataStore to hold a start date; a null here
                        // throws.
                        val startDate = importDataStore.startDate!!
                        viewModelScope.launch {
                            // Each emission means the write finished: workouts are invalidated so
                            // dependent data reloads, then the picker closes; a failure sends
                            // ShowError instead.
                            importRepository.execute(startDate, selectedExercises)
                                .catch { uiEvents.send(UiEvent.ShowError) }
                                .collect {
                                    workoutInvalidator.invalidate()
                                    composeNavigator.navigateUp()
                                }
                        }
                    }

                    ImportAction.REPLACE -> {
                        // REPLACE swaps a single exercise, so with two or more selected nothing is
                        // launched.
                        if (selectedExercises.size > 1) {
                            return
                        }

                        val workout = importDataStore.workout!!
                        // With an empty selection firstOrNull yields null, which is passed to the
                        // use case as is.
                        val catalogExercise = selectedExercises.firstOrNull()

                        viewModelScope.launch {
                            workoutRepository.execute(workout, catalogExercise)
                                .catch { uiEvents.send(UiEvent.ShowError) }
                                .collect {
                                    workoutInvalidator.invalidate()
                                    composeNavigator.navigateUp()
                                }
                        }
                    }
                }
                return
            }

            is ExerciseClicked -> {
                composeNavigator.navigate(ExerciseDetailsRoute.buildRoute(uiAction.exercise.id))
            }

            is ExerciseSelected -> {
                // Selection depends on the mode; with no import action set, the click changes
                // nothing.
                val action = importDataStore.importAction ?: return
                val catalogExercise = uiAction.exercise
                when (action) {
                    ImportAction.IMPORT -> {
                        // IMPORT toggles membership: selecting A, then B, then A again leaves [B].
                        when (selectedExercises.contains(catalogExercise)) {
                            true -> {
                                selectedExercises.remove(catalogExercise)
                            }

                            else -> {
                                selectedExercises.add(catalogExercise)
                            }
                        }
                    }

                    ImportAction.REPLACE -> {
                        // REPLACE keeps at most one exercise: clicking the selected one clears it,
                        // clicking another replaces it, so A then B leaves [B] and B again leaves
                        // [].
                        when (selectedExercises.contains(catalogExercise)) {
                            true -> {
                                selectedExercises.clear()
                            }

                            else -> {
                                selectedExercises.clear()
                                selectedExercises.add(catalogExercise)
                            }
                        }
                    }
                }
                // Pushes the new selection into the visible items and counts.
                refreshExerciseSelection()
            }

            is CategorySelected -> {
                onCategorySelected(uiAction.category)
            }

            is ContinueClicked -> {
                // Reloads both lists; the new PageLoaded resets the selection flag and takes the
                // pending import action, while selectedExercises is kept.
                viewModelScope.launch {
                    // Loading stays visible until both flows have emitted, because combine waits
                    // for a first value from each.
                    setState(Loading)
                    val exercisesFlow = settingsStore.observeExercises()
                    val categoriesFlow = categoryRepository.fetchCategories()
                    // combine re-emits on each new value from either flow, so every change
                    // replaces the whole page state.
                    combine(
                        flow = exercisesFlow,
                        flow2 = categoriesFlow,
                        transform = { exercises, categories ->
                            PageLoaded(
                                exercises = exercises,
                                categories = categories,
                                hasSelectedExercises = false,
                                importAction = importDataStore.importAction,
                                isImporting = false
                            )
                        }).collect { pageLoaded -> setState(pageLoaded) }
                }
            }
        }
    }

    fun refreshExerciseSelection() {
        // During Loading the selection is kept only in selectedExercises and nothing is redrawn.
        val pageLoaded = uiState.value as? PageLoaded ?: return
        // An item is marked selected when its exercise equals one in selectedExercises.
        val updatedExercises = pageLoaded.exercises.map { item ->
            item.copy(selected = selectedExercises.contains(item.exercise))
        }
        val updatedCategories = pageLoaded.categories.map { item ->
            if (importDataStore.importAction == ImportAction.REPLACE) {
                return@map item
            }

            // Counts selected exercises per category uuid; two chosen in category A and one in B
            // give A 2 and B 1.
            val selectedCount = selectedExercises.count {
                it.category.uuid == item.category.uuid
            }
            item.copy(count = selectedCount)
        }
        // Also clears isImporting, so any selection change ends the importing indicator.
        setState(
            pageLoaded.copy(
                exercises = updatedExercises,
                categories = updatedCategories,
                hasSelectedExercises = selectedExercises.isNotEmpty(),
                isImporting = false,
            )
        )
    }

    fun onCategorySelected(category: Category) {
        // Ignored before the page loads, so selectedCategory stays unset and CreateClicked opens
        // the plain form.
        val pageLoaded = (uiState.value as? PageLoaded) ?: return
        // Only the category with a matching uuid is marked selected, and counts are recomputed
        // here even in REPLACE mode.
        val updatedCategories = pageLoaded.categories.map { item ->
            item.copy(
                selected = item.category.uuid == category.uuid,
                count = selectedExercises.count { exercise -> exercise.category.uuid == item.category.uuid }
            )
        }

        val updatedState = pageLoaded.copy(categories = updatedCategories)
        selectedCategory = category
        setState(updatedState)
        // Cancelling the earlier collection stops a previous category's results from overwriting
        // the list after a quick switch.
        categoryExercisesJob?.cancel()
        categoryExercisesJob = viewModelScope.launch {
            exerciseRepository.fetchExercises(category.uuid)
                .catch { uiEvents.send(UiEvent.ShowError) }
                .collect { exercises ->
                    val state = uiState.value as? PageLoaded ?: return@collect
                    // The list is replaced whole, then refreshExerciseSelection reapplies the
                    // selected flags to the new items.
                    setState(state.copy(exercises = exercises))
                    refreshExerciseSelection()
                }
        }
    }

    private fun setState(state: UiState) {
        uiState.value = state
    }
}
