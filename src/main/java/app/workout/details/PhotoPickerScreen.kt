/*
 * The photo picker, drawn from WorkoutDetailsViewModel's state, which owns the photos, the limit
 * and the upload. The picked image, the confirmed date and each button go back to the view model.
 * Only the date dialog's visibility is local; it closes on cancel, on a tap outside, or on a
 * Dismiss event.
 */
package app.workout.details

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.picker.PhotoDraftStatus
import coil.compose.AsyncImage
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kz.torvelin.fitjournal.R
import util.format

/**
 * The photo picker: images picked for the date (the date opens its dialog), up to the photos still allowed; Submit uploads
 * the new ones.
 */
@Composable
fun PhotoPickerScreen(viewModel: WorkoutDetailsViewModel) {
    val state = viewModel.state.collectAsState().value
    // The system image picker's result goes to PhotoPickerCallback in mode 0. The date dialog's
    // confirm button uses mode 1.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), PhotoPickerCallback(viewModel, 0))
    var showDatePicker by remember { mutableStateOf(false) }
    // Keyed on the view model, so collection starts once and restarts only for a new view model.
    // Navigate leaves the screen, and Dismiss closes the date dialog.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            if (it is PhotoPickerEvent.Navigate) viewModel.composeNavigator.navigateUp()
            if (it is PhotoPickerEvent.Dismiss) showDatePicker = false
        }
    }
    if (showDatePicker) {
        // The dialog opens on the selected date, given as milliseconds at midnight UTC.
        val dateState = rememberDatePickerState(state.selectedDate.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds())
        DatePickerDialog({ showDatePicker = false },
            { TextButton(onClick = MillisToDateAction(dateState, PhotoPickerCallback(viewModel, 1), 0)) { Text(stringResource(R.string.photos_date_ok)) } },
            dismissButton = { TextButton(onClick = { showDatePicker = false }) { Text(stringResource(R.string.button_cancel)) } }) {
            // DatePickerDialogContent(dateState, 0) yields a lambda, which is run here with the
            // dialog's content scope.
            DatePickerDialogContent(dateState, 0)(this)
        }
    }
    Column {
        Row {
            TextButton(onClick = { viewModel.onEvent(PhotoPickerEvent.Back) }) { Text(stringResource(R.string.measurement_back)) }
            Text(state.selectedDate.format("d MMMM yyyy"), Modifier.clickable { showDatePicker = true })
        }
        // The number shown is state.limit, how many more photos may be added.
        Text(stringResource(R.string.photos_remaining, state.limit))
        // At zero the pick button disappears, so no more images can be picked.
        if (state.limit > 0) {
            TextButton(onClick = { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }) {
                Text(stringResource(R.string.photos_pick))
            }
        }
        state.photos.forEachIndexed { index, photo ->
            Row {
                // Content descriptions number the photos from 1, not from 0.
                AsyncImage(photo.item, stringResource(R.string.photo_number, index + 1))
                // Only photos still to be uploaded can be removed; photos already stored for the
                // date get no button.
                if (photo.type == PhotoDraftStatus.Adding) {
                    TextButton(onClick = { viewModel.onEvent(PhotoRemovedEvent(photo.item)) }) { Text(stringResource(R.string.photos_remove)) }
                }
            }
        }
        if (state.isProcessing) CircularProgressIndicator()
        // Disabled while processing, so Submit cannot be sent again during an upload.
        TextButton(onClick = { viewModel.onEvent(SubmitEvent) }, enabled = !state.isProcessing) { Text(stringResource(R.string.photos_submit)) }
    }
}
