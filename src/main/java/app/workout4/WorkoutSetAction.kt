/*
 * Handles the exercise load result by storing the exercise on the view model, then following the
 * measurement use case. Each user it delivers is kept as pendingMeasurement. With a workout_set_id
 * in saved state, that set is loaded next; without one, the page takes the user's measurement
 * system and the exercise's type. Errors and null change nothing.
 */
package app.workout4

import androidx.lifecycle.viewModelScope
import api.model.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import result.Result
import workout.WorkoutExercise

/** Collects the exercise load of [viewModel]: keeps the exercise, then follows the user. */
class WorkoutSetAction(private val viewModel: ExerciseEditViewModel) : FlowCollector<Result<WorkoutExercise>> {
    /**
     * Collected values go through perform, the same path a direct call takes.
     */
    override suspend fun emit(value: Result<WorkoutExercise>) = perform(value)

    suspend fun perform(result: Result<WorkoutExercise>?) {
        val viewModel = viewModel
        when (result) {
            is Result.Success -> {
                val exercise = result.data as WorkoutExercise
                viewModel.workoutExercise = exercise
                // This suspends perform until the measurement flow ends, and every success repeats
                // the steps below with the newest user.
                viewModel.measurementUseCase().collect { measurement ->
                    when (measurement) {
                        is Result.Success -> {
                            val user = measurement.data as User
                            viewModel.pendingMeasurement = user
                            val setId = viewModel.savedStateHandle.get<String>("workout_set_id")
                            if (setId != null) {
                                // The set loads in its own coroutine, so this collection does not
                                // wait for it.
                                viewModel.viewModelScope.launch(block = SetIdLoadCollector(viewModel, setId))
                            } else {
                                (viewModel.state.value as? PageLoaded)?.let {
                                    // Only a state that is already PageLoaded is updated; any
                                    // other state is left as it is.
                                    viewModel.updateState(
                                        it.copy(measurementSystem = user.measurementSystem, resultType = exercise.exercise.type)
                                    )
                                }
                            }
                        }

                        is Result.Error -> {}
                    }
                }
            }

            is Result.Error, null -> {}
        }
    }
}
