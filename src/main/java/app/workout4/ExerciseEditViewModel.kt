/*
 * Drives the screen for adding, editing or deleting one set of a workout exercise. On creation it
 * reads the exercise ID from saved state and collects the exercise loader's flow, and a loaded
 * set's values reach the screen through applyExerciseDetails. onEvent turns screen actions into
 * save or delete flows. It shows a spinner through isLoading and clears it on an error result or a
 * thrown exception. On success it invalidates workout data and navigates back. All screen state
 * lives in one PageLoaded value that updateState replaces as a whole.
 */
package app.workout4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.model.UnitSystem
import api.model.User
import app.entries.EntryResolver
import app.entries.EntryWriter
import app.navigation2.ComposeNavigator
import app.user.UserManager2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import storage.DateStore
import storage.SubscriptionSource
import invalidation.WorkoutInvalidator
import result.Result
import workout.DifficultyType
import workout.ExerciseType
import workout.WorkoutExercise
import workout.WorkoutSet

class ExerciseEditViewModel(
    val savedStateHandle: SavedStateHandle,
    private val composeNavigator: ComposeNavigator,
    private val userManager: UserManager2,
    private val workoutInvalidator: WorkoutInvalidator,
    private val exerciseLoader: ExerciseLoader,
    internal val setLoader: SetLoader,
    internal val measurementUseCase: EntryResolver,
    private val upsertSetUseCase: DateStore,
    private val upsertSetFromDetailsUseCase: EntryWriter,
    private val setDeleter: SubscriptionSource
) : ViewModel() {

    /**
     * Starts as an empty, not-loading PageLoaded in kg/km with weight-and-reps fields, so the
     * screen has a state to render before anything loads.
     */
    private val mutableState =
        MutableStateFlow<SelectSetTarget>(
            value = PageLoaded(
                measurementSystem = UnitSystem.KG_KM,
                resultType = ExerciseType.WEIGHT_REPS,
                topValue = "",
                bottomValue = "",
                difficultyType = DifficultyType.NONE,
                isEditingSet = false,
                isLoading = false
            )
        )
    /**
     * Same object as mutableState, so collectors see each value set through updateState.
     */
    val state = mutableState
    /**
     * Buffered, so a send does not suspend while the buffer has room; receiveAsFlow hands each
     * event to only one collector.
     */
    val eventChannel = Channel<SelectSetTarget>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()
    internal var pendingMeasurement: User? = null
    /**
     * Must be assigned before an UpsertSet event is handled; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var workoutExercise: WorkoutExercise
    /**
     * Stays null for a new set; SetIdLoadCollector fills it when an existing set loads, which
     * switches UpsertSet to the writer that also receives these details.
     */
    internal var exerciseDetails: WorkoutSet? = null

    init {
        viewModelScope.launch {
            // A missing ID throws inside this coroutine, not from the constructor, so the view
            // model is still created.
            val exerciseId = savedStateHandle.get<String>("workout_exercise_id")
                ?: throw IllegalStateException("Workout exercise ID must be passed")

            exerciseLoader.load(exerciseId).collect(WorkoutSetAction(this@ExerciseEditViewModel))
        }
    }

    /**
     * Copies a set's values into the two text fields: weight and reps for WEIGHT_REPS, distance
     * and duration for DISTANCE_DURATION. For example, weight 82.5 and reps 8 give topValue "82.5"
     * and bottomValue "8", and a null value gives an empty string. isEditingSet is true only when
     * saved state holds a workout_set_id.
     */
    internal fun applyExerciseDetails(details: WorkoutSet) {
        var primaryValue: Any?
        var secondaryValue: Any?

        when (details.type) {
            ExerciseType.WEIGHT_REPS -> {
                primaryValue = details.weight
                secondaryValue = details.reps
            }

            ExerciseType.DISTANCE_DURATION -> {
                primaryValue = details.distance
                secondaryValue = details.duration
            }
        }

        // Only a PageLoaded state is updated; any other state leaves these values unapplied.
        val currentState = state.value as? PageLoaded
        currentState?.let { state ->
            updateState(
                state.copy(
                    topValue = (primaryValue as Double?)?.toString()?.replace(",", ".") ?: "",
                    bottomValue = (secondaryValue as Int?)?.toString() ?: "",
                    difficultyType = details.difficultyType,
                    isEditingSet = savedStateHandle.get<String>("workout_set_id") != null
                )
            )
        }
    }

    /**
     * UpsertSet saves the entered values; DefaultWorkoutSetConfig deletes the set named by
     * workout_set_id in saved state.
     */
    fun onEvent(event: SelectExerciseSetOperation) {
        when (event) {
            is UpsertSet -> {
                (state.value as? PageLoaded)?.let {
                    // The spinner turns on before the save coroutine starts and is not cleared on
                    // success, because the screen then navigates away.
                    updateState(it.copy(isLoading = true))
                }
                viewModelScope.launch {
                    val details = exerciseDetails
                    // With no loaded set a new entry is created; otherwise the loaded set is
                    // passed to the other writer together with the new values.
                    if (details == null) {
                        upsertSetUseCase.createEntry(
                            workoutExercise,
                            event.topValue,
                            event.bottomValue,
                            event.difficultyType
                        ).onEach { result ->
                            if (result is Result.Error) {
                                (state.value as? PageLoaded)?.let {
                                    // An error result only clears the spinner, leaving the user on
                                    // the screen with the entered values.
                                    updateState(it.copy(isLoading = false))
                                }
                            }
                        }.catch(resetOnError(1)).collect { result ->
                            if (result is Result.Success) {
                                // Only a Success result invalidates workout data and closes the
                                // screen.
                                workoutInvalidator.invalidate()
                                composeNavigator.navigateUp()
                            }
                        }
                    } else {
                        upsertSetFromDetailsUseCase.createEntry(
                            details,
                            workoutExercise,
                            event.topValue,
                            event.bottomValue,
                            event.difficultyType
                        ).onEach { result ->
                            if (result is Result.Error) {
                                (state.value as? PageLoaded)?.let {
                                    updateState(it.copy(isLoading = false))
                                }
                            }
                        }.catch(resetOnError(2)).collect { result ->
                            if (result is Result.Success) {
                                workoutInvalidator.invalidate()
                                composeNavigator.navigateUp()
                            }
                        }
                    }
                }
            }

            is DefaultWorkoutSetConfig -> {
                // Deleting needs an existing set; without workout_set_id the event does nothing
                // and the spinner never starts.
                val setId = savedStateHandle.get<String>("workout_set_id")
                if (setId != null) {
                    (state.value as? PageLoaded)?.let {
                        updateState(it.copy(isLoading = true))
                    }
                    viewModelScope.launch {
                        // Thrown exceptions are routed to resetOnError(0), while an Error result
                        // clears the spinner directly in the collector.
                        setDeleter.delete(setId).catch(resetOnError(0)).collect { result ->
                            if (result is Result.Success) {
                                workoutInvalidator.invalidate()
                                composeNavigator.navigateUp()
                            } else if (result is Result.Error) {
                                (state.value as? PageLoaded)?.let {
                                    updateState(it.copy(isLoading = false))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Index 0 only stops the spinner; 1 and 2 also send an EditorEvent. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> resetOnError(index: Int) =
        WorkoutSetSuspendLambda(this, null, index) as suspend FlowCollector<T>.(Throwable) -> Unit

    /**
     * Replaces the whole state, so callers copy the current PageLoaded to keep the fields they
     * don't change.
     */
    fun updateState(newState: PageLoaded) {
        mutableState.value = newState
    }

    /**
     * Runs the apply on viewModelScope, so it is dropped once the view model has been cleared.
     */
    fun onExerciseDetails(details: WorkoutSet) {
        viewModelScope.launch {
            applyExerciseDetails(details)
        }
    }

}
