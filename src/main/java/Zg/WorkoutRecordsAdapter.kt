/*
 * Adapter that diffs WorkoutRecord lists with AsyncListDiffer and renders each row in a
 * ComposeView whose content is set on bind. The differ's current list supplies the item count,
 * each bound record and the order the touch callback reports after a drag. Every holder it creates
 * shares the one view model passed in.
 */
package Zg

import androidx.compose.ui.platform.ComposeView
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.workout.detail.WorkoutViewModel
import app.workout.detail.model.WorkoutRecord

class WorkoutRecordsAdapter(
    private val viewActionConsumer: WorkoutViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * AdapterListUpdateCallback turns the computed inserts, removals, moves and changes into
     * notify calls on this adapter.
     */
    val differ = AsyncListDiffer<WorkoutRecord>(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(WorkoutRecord.DIFF_CALLBACK).build(),
    )

    fun submitList(records: List<WorkoutRecord>) {
        // Diffing runs on a background thread, so currentList changes only after the result is
        // dispatched.
        differ.submitList(records)
    }

    override fun getItemCount(): Int = differ.currentList.size


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val record = differ.currentList[position]
        val holder = viewHolder as WorkoutRecordViewHolder
        // setContent replaces the composition on every bind, so a recycled view shows the new
        // record.
        holder.composeView.setContent {
            WorkoutRecordContent(holder, record)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val composeView = ComposeView(parent.context)
        return WorkoutRecordViewHolder(composeView, viewActionConsumer)
    }
}
