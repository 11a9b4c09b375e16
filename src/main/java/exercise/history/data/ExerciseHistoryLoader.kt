package exercise.history.data

import exercise.history.ExerciseHistoryItemExerciseViewState
import exercise.history.ExerciseHistoryItemSetViewState
import workout.WorkoutExercise

/** The history of one workout exercise: its sets, in order. */
class ExerciseHistoryLoader {
    suspend fun loadResults(exercise: WorkoutExercise, exerciseId: String, results: ArrayList<ExerciseHistoryItemExerciseViewState>) {
        results.add(ExerciseHistoryItemExerciseViewState(exerciseId, exercise.sets.map(::ExerciseHistoryItemSetViewState)))
    }
}
