package Zg

/** What the touch helper is doing with a record's card. */
enum class DragState { NONE, SWIPE, DRAG }

/** The card of the record in a holder's compose view; its actions go to the holder's view model. */
@androidx.compose.runtime.Composable
fun WorkoutRecordContent(holder: WorkoutRecordViewHolder, record: app.workout.detail.model.WorkoutRecord) =
    app.workout.detail.WorkoutRecordContent(record, holder.viewActionConsumer)
