package home.navigation

import app.notes.model.Note
import measurement.BodyMeasurement
import workout.Workout

/**
 * Turns a clicked workout (kind 0), note (kind 1) or measurement (other kinds) into a navigation action.
 */
internal class NavigationEventHandler(
    private val viewModel: HomeViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            // The cast must match the kind. A null or differently typed item throws instead of
            // navigating.
            0 -> viewModel.onAction(OpenWorkoutDetails((it as Workout).date))
            1 -> viewModel.onAction(OpenNote((it as Note).id!!))
            else -> viewModel.onAction(OpenMeasurementDetails(it as BodyMeasurement))
        }
    }
}
