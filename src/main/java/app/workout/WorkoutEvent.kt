package app.workout

import kotlinx.coroutines.flow.FlowCollector
import workout.Workout
import workout.WorkoutSet

/** What the day summary asks its view model. */
interface WorkoutEvent

/** What the day summary shows: EmptyFlowValue until the day is loaded, then WorkoutLoaded. */
interface WorkoutState

object EmptyFlowValue : WorkoutState

/** A one-off event of the summary: back, or null for a dismissed dialog. */
enum class NavigationType { BACK }

object FetchWorkouts : WorkoutEvent

object ReloadWorkouts : WorkoutEvent

object OpenWorkoutNavGraph : WorkoutEvent

object OpenWorkloadDistribution : WorkoutEvent

object NavigateUp : WorkoutEvent

object BackPressed : WorkoutEvent

object DismissDialog : WorkoutEvent

/** An exercise of the day with its sets. */
data class ExerciseSetResult(val exercise: exercises.Exercise, val sets: List<WorkoutSet>)

/** Shows each day that arrives (kind 0 fetched, 1 first loaded, 2 reloaded) with its exercises. */
class WorkoutStateCollector(private val viewModel: WorkoutViewModel, private val kind: Int) : FlowCollector<Workout> {
    override suspend fun emit(value: Workout) {
        val items = value.records.sortedBy { it.position }.flatMap { it.exercises }.map { ExerciseSetResult(it.exercise, it.sets) }
        // A reload keeps showing its progress until it completes.
        viewModel.mutableState.value = WorkoutLoaded(value, items, isLoading = kind == 2)
    }
}
