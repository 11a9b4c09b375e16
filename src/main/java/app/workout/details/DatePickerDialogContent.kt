/*
 * Renders a Material 3 date picker bound to the given state, with the toggle between calendar and
 * text input hidden; the picked date is kept in that state object.
 */
package app.workout.details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable

class DatePickerDialogContent(
    private val attachPhotoStateHandle: DatePickerState,
    private val kind: Int
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        DatePicker(
            state = attachPhotoStateHandle,
            showModeToggle = false
        )
    }
}
