/*
 * One dated exercise history entry holding its exercise groups.
 */
package exercise.history

import app.items.KeyedItem
import java.util.Date

data class ExerciseHistoryItemViewState(
    val exerciseId: String,
    val date: Date,
    val dateTitle: String,
    val exerciseStates: ArrayList<ExerciseHistoryItemExerciseViewState>
) : KeyedItem {
    /**
     * The same exercise under another date title gets a different key.
     */
    override val key get() = exerciseId + dateTitle
}
