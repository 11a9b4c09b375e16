/*
 * Wraps a record id in a view action chosen by the index fixed at construction, then sends it to
 * the view model carried by the holder.
 */
package Zg

import app.workout.detail.OnAddCommentClicked
import app.workout.detail.OnAddSetClicked
import app.workout.detail.OnAddToSupersetClicked
import app.workout.detail.OnReplaceExerciseClicked
import app.workout.detail.DeleteRecord

class WorkoutIdActionDispatcher(
    private val holder: WorkoutRecordViewHolder,
    private val actionIndex: Int,
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        // Indexes 0 to 3 select fixed actions; any other value becomes DeleteRecord.
        val viewAction = when (actionIndex) {
            0 -> OnAddSetClicked(id)
            1 -> OnAddCommentClicked(id)
            2 -> OnReplaceExerciseClicked(id)
            3 -> OnAddToSupersetClicked(id)
            else -> DeleteRecord(id)
        }
        holder.viewActionConsumer.handleEvent(viewAction)
    }
}
