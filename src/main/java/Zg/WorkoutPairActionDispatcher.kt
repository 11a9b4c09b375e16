/*
 * Builds a view action from an id and a second value, chosen by the fixed index, and sends it to
 * the holder's view model.
 */
package Zg

import app.workout.detail.OnExerciseInfoClicked
import app.workout.detail.OnRemoveFromSupersetClicked
import app.workout.detail.OnSetClicked
import details.DetailSegment

class WorkoutPairActionDispatcher(
    private val holder: WorkoutRecordViewHolder,
    private val actionIndex: Int,
) : Function2<String, Any?, Unit> {
    override fun invoke(id: String, param2: Any?) {
        // Each branch casts the second value unchecked, so a value of the wrong type throws;
        // indexes other than 0 and 1 remove from superset.
        val viewAction = when (actionIndex) {
            0 -> OnSetClicked(id, param2 as String)
            1 -> OnExerciseInfoClicked(id, param2 as DetailSegment)
            else -> OnRemoveFromSupersetClicked(id, param2 as String)
        }

        holder.viewActionConsumer.handleEvent(viewAction)
    }
}
