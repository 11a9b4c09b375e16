/*
 * Workout header state keyed by the date text followed by the exercise count, computed once at
 * construction.
 */
package app.ui.workout

import keyed.KeyedItem
import java.util.Date

data class WorkoutDetailsHeaderViewState(val workoutDate: Date,
    val exerciseCount: Int
) : KeyedItem {
    override val key: String = "$workoutDate$exerciseCount"
}
