/*
 * Forwards picker results to the view model: kind 0 treats the argument as a nullable Uri and
 * ignores null, while other kinds require a LocalDate.
 */
package app.workout.details

import android.net.Uri
import kotlinx.datetime.LocalDate

class PhotoPickerCallback(private val viewModel: WorkoutDetailsViewModel, private val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        if (kind == 0) {
            val uri = p1 as Uri?
            uri?.let { viewModel.onEvent(PhotoPickedEvent(it)) }
        } else {
            viewModel.onEvent(DateSelectedEvent(p1 as LocalDate))
        }
    }
}
