package exercise.history

import workout.WorkoutSet

/** One set of an exercise in its history. */
interface IExerciseHistoryItemSetViewState {
    val set: WorkoutSet
}

data class ExerciseHistoryItemSetViewState(override val set: WorkoutSet) : IExerciseHistoryItemSetViewState
