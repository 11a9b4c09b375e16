package textentry

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation2.ComposeNavigator
import app.sync.DiaryRepository
import app.user.UserManager2
import invalidation.WorkoutInvalidator
import kotlinx.coroutines.launch

/** The text typed on the comment screen, to be saved. */
data class SubmitText(val text: String)

/**
 * workout_exercise_comment/{workout_exercise_id}: saves the text as the workout exercise's comment,
 * then the workout day shows it.
 */
class TextEntryViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val composeNavigator: ComposeNavigator,
    private val workoutInvalidator: WorkoutInvalidator,
    private val repository: DiaryRepository,
    private val userManager: UserManager2,
) : ViewModel() {

    fun onEvent(event: SubmitText) {
        val workoutExerciseId = checkNotNull(savedStateHandle.get<String>("workout_exercise_id")) { "A workout exercise must be passed" }
        viewModelScope.launch {
            repository.saveRemoteAbsences(userManager.getUserId(), workoutExerciseId, event.text).collect {
                workoutInvalidator.invalidate()
                composeNavigator.navigateUp()
            }
        }
    }
}
