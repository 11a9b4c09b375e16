package exercise

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import actionitems.ActionItem
import app.exercise.details.ExerciseDetailsImageViewState
import images.ExerciseImageItem
import images.ExerciseItem
import app.history.PrimaryPolicy
import app.navigation2.ComposeNavigator
import app.segments.SegmentContent
import app.sync.DiaryRepository
import app.user.UserManager2
import exercise.history.ExerciseHistoryItemViewState
import exercise.history.data.ExerciseHistoryLoader
import details.DetailSegment
import exercises.Exercise
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** What the exercise details show. */
sealed interface ExerciseDetailsUiState

data object ExerciseLoadingState : ExerciseDetailsUiState

/**
 * The exercise, the segment shown, the details' items (its image, its muscle groups, then its
 * actions) and its history, one item per day, the latest first.
 */
data class ExerciseLoadedState(
    val exercise: Exercise,
    val segment: DetailSegment,
    val items: List<Any>,
    val history: List<ExerciseHistoryItemViewState>,
) : ExerciseDetailsUiState

/** A dialog over the details, or their dismissal. */
sealed interface ExerciseDetailsEffect {
    /** The details close (the exercise is gone). */
    data object Dismiss : ExerciseDetailsEffect
}

data class ShowRenameDialogEffect(val name: String) : ExerciseDetailsEffect

/** What the details screen sends to its view model. */
sealed interface ExerciseDetailsAction

data class SelectSegmentAction(val segment: DetailSegment) : ExerciseDetailsAction

data object RenameAction : ExerciseDetailsAction

data class ConfirmRenameAction(val name: String) : ExerciseDetailsAction

data object DismissRenameAction : ExerciseDetailsAction

data object DeleteAction : ExerciseDetailsAction

data object CloseAction : ExerciseDetailsAction

/** The actions a custom exercise offers. */
enum class ExerciseAction { RENAME, DELETE }

/** exercise_details (and its bottom sheet): an exercise's image, muscle groups and actions; a custom one can be renamed and deleted. */
class ExerciseDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val composeNavigator: ComposeNavigator,
    private val repository: ExerciseRepository,
    private val records: DiaryRepository,
    private val userManager: UserManager2,
) : ViewModel() {
    private val exerciseUuid: String = savedStateHandle["exercise_uuid"] ?: savedStateHandle["exerciseId"]!!

    private var segment: DetailSegment =
        (savedStateHandle.get<String>("selected_segment") ?: savedStateHandle.get<String>("segment"))?.let { DetailSegment.valueOf(it) }
            ?: DetailSegment.Details

    val uiState = MutableStateFlow<ExerciseDetailsUiState>(ExerciseLoadingState)
    private var history: List<ExerciseHistoryItemViewState> = emptyList()
    val effect = MutableStateFlow<ExerciseDetailsEffect?>(null)

    init {
        // An exercise that is missing or gets deleted ends the flow; the Dismiss effect closes the details then.
        viewModelScope.launch {
            repository.observeExercise(exerciseUuid).catch { effect.value = ExerciseDetailsEffect.Dismiss }.collect { uiState.value = loaded(it) }
        }
        if (segment == DetailSegment.History) loadHistory()
    }

    /** The last 90 days' workout days with this exercise, through SegmentContent. */
    private fun loadHistory() {
        viewModelScope.launch {
            val days = records.getEntriesForPeriod(userManager.getUserId(), userManager.getDiaryId(), PrimaryPolicy.INSTANCE, false).first()
                .filter { record -> record.exercises.any { it.exercise.id == exerciseUuid } }
                .groupBy { it.date }
            val items = ArrayList<ExerciseHistoryItemViewState>()
            val segmentContent = SegmentContent(exerciseUuid, items, ExerciseHistoryLoader())
            for (date in days.keys.sortedDescending()) segmentContent(date, days.getValue(date))
            history = items
            (uiState.value as? ExerciseLoadedState)?.let { uiState.value = it.copy(history = items) }
        }
    }

    /** The items in the order LoadItemsCoroutine puts them: the image, the muscle groups, the primary first, then the actions. */
    private fun loaded(exercise: Exercise): ExerciseLoadedState {
        val items = ArrayList<Any>()
        items.add(ExerciseDetailsImageViewState(exercise))
        val primary = exercise.category.type
        items.add(ExerciseImageItem((listOf(exercise.category) + exercise.secondaryCategories).map { ExerciseItem(it.type === primary, it.type) }))
        // Only a custom exercise can be renamed or deleted.
        if (exercise.isCustom) {
            items.add(ActionItem(ExerciseAction.entries))
        }
        return ExerciseLoadedState(exercise, segment, items, history)
    }

    fun onAction(action: ExerciseDetailsAction) {
        val exercise = (uiState.value as? ExerciseLoadedState)?.exercise
        when (action) {
            is SelectSegmentAction -> {
                segment = action.segment
                exercise?.let { uiState.value = loaded(it) }
                if (segment == DetailSegment.History) loadHistory()
            }
            RenameAction -> effect.value = exercise?.let { ShowRenameDialogEffect(it.name.orEmpty()) }
            is ConfirmRenameAction -> {
                effect.value = null
                exercise ?: return
                viewModelScope.launch { repository.renameExercise(exercise, action.name).catch { effect.value = ShowRenameDialogEffect(action.name) }.collect { } }
            }
            DismissRenameAction -> effect.value = null
            DeleteAction -> {
                exercise ?: return
                viewModelScope.launch {
                    repository.deleteExercise(exercise).catch { }.collect { effect.value = ExerciseDetailsEffect.Dismiss }
                }
            }
            CloseAction -> composeNavigator.navigateUp()
        }
    }
}
