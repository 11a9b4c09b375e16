/*
 * An ItemTouchHelper callback that starts no drag or swipe itself but cleans up a row when the
 * interaction ends. The cleanup depends on dragState. A swipe restores the row's saved elevation
 * and offsets. A drag restores card opacity and reports the adapter's current record order to the
 * view model as SupersetExercises.
 */
package Zg

import androidx.core.view.ViewCompat
import androidx.recyclerview.R
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.workout.detail.SupersetExercises
import app.workout.detail.WorkoutViewModel

class WorkoutRecordTouchCallback(
    private val viewActionConsumer: WorkoutViewModel, private val recyclerView: RecyclerView,
) : ItemTouchHelper.Callback() {
    /**
     * Chooses the cleanup branch in clearView and is reset to NONE after every clear.
     */
    private var dragState = DragState.NONE

    /**
     * Zero flags tell ItemTouchHelper to allow neither drag nor swipe on any row.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        return 0
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ) {
        when (dragState) {
            DragState.NONE -> Unit
            DragState.SWIPE -> {
                val itemView = viewHolder.itemView
                // ItemTouchHelper keeps the elevation from before the interaction under this tag;
                // clearing it lets the next interaction save a fresh value.
                val tag = itemView.getTag(R.id.item_touch_helper_previous_elevation)
                if (tag is Float) {
                    ViewCompat.setElevation(itemView, tag) //restore the elevation
                }
                itemView.setTag(R.id.item_touch_helper_previous_elevation, null)
                itemView.translationX = 0f
                itemView.translationY = 0f
            }
            DragState.DRAG -> {
                // Restore the opacity of all cards, then report the resulting order of records
                this.recyclerView.adapter?.let { adapter ->
                    (0 until adapter.itemCount).forEach { position ->
                        this.recyclerView.findViewHolderForAdapterPosition(position)
                            ?.itemView?.animate()
                            ?.alpha(1f)
                    }
                }
                // The cast requires the attached adapter to be WorkoutRecordsAdapter; ids keep the
                // differ's current order.
                val records = (this.recyclerView.adapter as WorkoutRecordsAdapter).differ.currentList
                viewActionConsumer.handleEvent(SupersetExercises(records.map { it.id }))
            }
        }
        dragState = DragState.NONE
    }
}
