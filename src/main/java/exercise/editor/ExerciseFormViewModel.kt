/*
 * Holds the exercise form's state and turns user actions into state changes, navigation and
 * background jobs. The chosen category and result type live both in public fields and in the state
 * flow. Exercise creation reads the fields, so every selection writes them first. A category
 * passed as a saved uuid is loaded in the background and applied like a user pick.
 */
package exercise.editor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import category.CategoryType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.navigation2.ComposeNavigator
import workout.ExerciseType
import app.user.UserManager2
import crash.CrashReporter
import exercise.ExerciseRepository

internal class ExerciseFormViewModel(
    savedStateHandle: SavedStateHandle,
    val composeNavigator: ComposeNavigator,
    val repository: ExerciseRepository,
    val resourceProvider: UserManager2,
    val analyticsHelper: CrashReporter
) : ViewModel() {

    var categoryType: CategoryType = CategoryType.CHEST
        private set
    var resultType: ExerciseType = ExerciseType.WEIGHT_REPS
        private set

    /**
     * Typed as Any, so each update casts it to ExercisePageState and skips the state change when
     * it is something else; the field still changes.
     */
    private val _state: MutableStateFlow<Any> =
        MutableStateFlow(ExercisePageState(categoryType, resultType, isLoading = false))
    val state: StateFlow<Any> = _state

    init {
        val categoryUuid: String? = savedStateHandle["category_uuid"]
        // Without a category_uuid argument the default CHEST category stays.
        if (categoryUuid != null) {
            viewModelScope.launch { LoadCategoryJob(this@ExerciseFormViewModel, categoryUuid) }
        }
    }

    fun onAction(userAction: EmptyCompositeStore) {
        when (userAction) {
            is NavigateUpAction -> composeNavigator.navigateUp()

            is SelectCategoryAction -> {
                categoryType = userAction.categoryType
                (state.value as? ExercisePageState)?.let { exercisePageState ->
                    updateState(exercisePageState.copy(categoryType = categoryType))
                }
            }

            is SelectResultAction -> {
                resultType = userAction.resultType
                (state.value as? ExercisePageState)?.let { exercisePageState ->
                    updateState(exercisePageState.copy(resultType = resultType))
                }
            }

            is CreateExerciseAction -> {
                (state.value as? ExercisePageState)?.let { exercisePageState ->
                    updateState(exercisePageState.copy(isLoading = true))
                }
                // isLoading is raised before the job starts; the job creates the exercise from the
                // fields and navigates up.
                viewModelScope.launch { ObserveExercisesJob(this@ExerciseFormViewModel, userAction.name) }
            }
        }
    }

    fun updateState(pageState: ExercisePageState) {
        _state.value = pageState
    }
}
