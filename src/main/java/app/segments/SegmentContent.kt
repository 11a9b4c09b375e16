/*
 * Builds one history entry for a date. For each workout record it takes the first exercise whose
 * id matches exerciseId and has the loader append that exercise's results to one shared list. It
 * then wraps the list with the date and a title into an item, which it appends to the caller-owned
 * items list.
 */
package app.segments

import com.sun.jna.Y_2
import exercise.history.ExerciseHistoryItemViewState
import exercise.history.ExerciseHistoryItemExerciseViewState as ExerciseHistoryResult
import exercise.history.data.ExerciseHistoryLoader
import kotlinx.coroutines.runBlocking
import workout.WorkoutRecord
import java.util.ArrayList
import java.util.Date

class SegmentContent(
    private val exerciseId: String,
    private val items: ArrayList<ExerciseHistoryItemViewState>,
    private val historyLoader: ExerciseHistoryLoader,
) : (Date, List<WorkoutRecord>) -> Unit {

    override fun invoke(date: Date, records: List<WorkoutRecord>) {
        val results = ArrayList<ExerciseHistoryResult>()
        for (workoutRecord in records) {
            val exercise = workoutRecord.exercises.firstOrNull {
                it.exercise.id == exerciseId
            }
            if (exercise != null) {
                // The suspend load is run blocking, so the calling thread waits for each record in
                // turn and results keep the order of the records.
                runBlocking {
                    historyLoader.loadResults(exercise, exerciseId, results)
                }
            }
        }

        val item = ExerciseHistoryItemViewState(
            exerciseId = exerciseId,
            date = date,
            dateTitle = Y_2.N("d MMMM yyyy", date),
            exerciseStates = results,
        )

        items.add(item)
    }
}
