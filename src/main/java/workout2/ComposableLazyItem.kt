/*
 * Draws one lazy-list row from items[rowNumber], with isWorkout choosing how it is drawn: true
 * casts the item to Workout and shows a WorkoutCard, otherwise it casts to Note and shows a
 * NoteItem, and a click on either is passed to itemClicked.
 */
package workout2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.notes.model.Note
import app.ui.notes.NoteItem
import app.ui.util.WorkoutCard
import workout.Workout

class ComposableLazyItem(
    val isWorkout: Boolean,
    val items: List<Any>,
    val itemClicked: (Any) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, rowNumber: Int) {

        // The cast throws if the item's type does not match isWorkout, and rowNumber must be a
        // valid index into items.
        when (isWorkout) {
            true -> WorkoutCard(
                workout = items[rowNumber] as Workout,
                onWorkoutClicked = {
                    itemClicked(it)
                }
            )

            else -> NoteItem(items[rowNumber] as Note) {
                itemClicked(it)
            }
        }
    }
}
