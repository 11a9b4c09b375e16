/*
 * Drives the workout screen for the date stored under workout_date in the saved state handle. Init
 * launches initialLoad. onEvent launches fetches and reloads in viewModelScope and marks a loaded
 * state as loading before a reload. Navigation either goes straight through ComposeNavigator or is
 * sent as a one-shot event on a buffered channel. mutableState holds the screen state, and state
 * exposes it read-only. eventFlow hands each channel element to only one collector.
 */
package app.workout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.exercise.ui.AppUiHelpers
import app.navigation2.ComposeNavigator
import com.sun.jna.Y_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import storage.DateStore
import details.DetailSegment

class WorkoutViewModel(
    val savedStateHandle: SavedStateHandle,
    val composeNavigator: ComposeNavigator,
    val workoutRepository: DateStore,
    val settingsStore: DateStore,
    val workoutDataSource: DateStore
) : ViewModel() {
    val mutableState = MutableStateFlow<WorkoutState>(EmptyFlowValue)
    val state: StateFlow<WorkoutState> = mutableState
    /**
     * BackPressed sends BACK and DismissDialog sends null, so collectors must handle a null
     * element.
     */
    val events: Channel<NavigationType?> = Channel(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    init {
        // Reading the date here, outside the coroutine, makes a missing workout_date throw during
        // construction.
        val date = getWorkoutDate()
        viewModelScope.launch {
            initialLoad(date)
        }
    }

    fun onEvent(event: WorkoutEvent) {
        when (event) {
            is FetchWorkouts -> {
                viewModelScope.launch {
                    fetchWorkouts()
                }
            }

            is ReloadWorkouts -> {
                val value = state.value
                if (value is WorkoutLoaded) {
                    // Setting this before the launch shows loading at once; the completion effect
                    // of reloadWorkouts sets it back to false.
                    mutableState.value = value.copy(isLoading = true)
                }
                viewModelScope.launch {
                    reloadWorkouts()
                }
            }

            is OpenWorkoutNavGraph -> {
                composeNavigator.navigate("workout_nav_graph?date=${Y_2.N("yyyy-MM-dd", getWorkoutDate())}")
            }

            is OpenWorkloadDistribution -> {
                composeNavigator.navigate("workload_distribution?workload_date=${Y_2.N("yyyy-MM-dd", getWorkoutDate())}")
            }

            NavigateUp -> {
                composeNavigator.navigateUp()
            }

            // trySend does not suspend, which lets onEvent stay a plain function.
            BackPressed -> events.trySend(NavigationType.BACK)

            DismissDialog -> events.trySend(null)

            is OnExerciseClick -> composeNavigator.navigate(
                "exercise_details_bottom_sheet/${event.exercise.id}/${DetailSegment.History}"
            )
        }
    }

    /**
     * Throws IllegalStateException with this message when the argument is absent. Otherwise
     * AppUiHelpers.parseDate converts the string. The handle is re-read on every call.
     */
    fun getWorkoutDate() = checkNotNull(
        savedStateHandle.get<String>("workout_date")
    ) {
        "A date must be passed"
    }.let { AppUiHelpers.parseDate(dateString = it) }
}
