/*
 * Builds a list key from the class name and, for each workout, its date string, its record ids
 * joined by semicolons and its date passed through Y_2.N, with workouts joined by semicolons.
 */
package workout2

import com.sun.jna.Y_2
import app.items.KeyedItem
import workout.Workout

data class HomeWorkoutHistoryViewState(val workouts: List<Workout>) : KeyedItem {
    override val key: String = HomeWorkoutHistoryViewState::class.java.simpleName + workouts.joinToString(";") { workout ->
        val ids = workout.records.map { it.id }.joinToString(";")
        val formatted = Y_2.N("yyyy-MM-dd", workout.date)
        workout.date.toString() + ids + formatted
    }
}
