/*
 * A RecyclerView row backed by a ComposeView, carrying the view model that row actions go to.
 */
package Zg

import androidx.compose.ui.platform.ComposeView
import app.workout.detail.WorkoutViewModel
import androidx.recyclerview.widget.RecyclerView

class WorkoutRecordViewHolder(
    val composeView: ComposeView,
    val viewActionConsumer: WorkoutViewModel,
) : RecyclerView.ViewHolder(composeView)
