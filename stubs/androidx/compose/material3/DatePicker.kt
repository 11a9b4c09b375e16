// Stand-in for Jetpack Compose Material 3's date picker: the selected day (UTC midnight millis) as a field typed yyyy-MM-dd, and its dialog.
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SnapshotState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeContent
import androidx.compose.ui.Modifier
import java.time.LocalDate
import java.time.ZoneOffset

/** The picker's selection; setting it recomposes. */
class DatePickerState(initialSelectedDateMillis: Long?) {
    private val state = SnapshotState(initialSelectedDateMillis)
    var selectedDateMillis: Long?
        get() = state.getValue() as Long?
        set(value) = state.setValue(value)
}

@Composable
fun rememberDatePickerState(initialSelectedDateMillis: Long? = null): DatePickerState =
    currentComposer.cache(-3002) { DatePickerState(initialSelectedDateMillis) }

/** The calendar as one field "Date": typing a day selects it; text that is no day clears the selection. */
@Composable
fun DatePicker(state: DatePickerState, modifier: Modifier = Modifier, showModeToggle: Boolean = true) {
    val day = state.selectedDateMillis?.let { java.time.Instant.ofEpochMilli(it).atOffset(ZoneOffset.UTC).toLocalDate().toString() }
    node(currentComposer, "TextField", modifier) {
        label = "Date"
        value = day.orEmpty()
        onValueChange = { text: String ->
            state.selectedDateMillis = runCatching { LocalDate.parse(text.trim()).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }.getOrNull()
        }
    }
}

@Composable
fun DatePickerDialog(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) {
    val c = currentComposer
    node(c, "Dialog", modifier, { invokeContent(content, c, androidx.compose.foundation.layout.LayoutScope); invokeContent(dismissButton, c); invokeContent(confirmButton, c) })
}
