/*
 * Keeps the photo picker state for one diary and date in a StateFlow, and sends one-off navigation
 * and dismiss events through a buffered channel. A photo collector job is launched at creation and
 * again whenever a date is picked. Adding or removing a photo recomputes limit, the uploads still
 * allowed, as the remote upload limit minus the list size. Submitting launches a separate job.
 */
package app.workout.details

import measurement.PhotoMeasurement
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventLogger
import app.dispatch.MultiHandler as UndoNode
import app.navigation2.ComposeNavigator
import app.ui.picker.PhotoDraftStatus
import app.ui.picker.PhotoMeasurementPickerCellViewState
import app.time.CalendarViewModel
import config.RemoteConfigManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import measurement.PhotoSide

/**
 * Needs a diary_id entry in savedStateHandle, which showPhotos reads and requires.
 */
class WorkoutDetailsViewModel(
    val savedStateHandle: SavedStateHandle,
    val composeNavigator: ComposeNavigator,
    val eventLogger: EventLogger,
    val stateRepository: UndoNode,
    val remoteConfigManager: RemoteConfigManager,
) : ViewModel() {
    /**
     * The initial state is today's date with no photos, so limit, the photos still allowed, starts
     * at the full upload limit.
     */
    val stateFlow =
        MutableStateFlow(
            PhotoPickerViewState(
                CalendarViewModel.getCurrentDate(),
                emptyList(),
                remoteConfigManager.getPhotoUploadLimit().toInt(),
                false,
            ),
        )

    val state: StateFlow<PhotoPickerViewState> = stateFlow.asStateFlow()

    /**
     * With BUFFERED, trySend succeeds without a waiting collector until the buffer fills, and
     * receiveAsFlow hands each event to only one collector.
     */
    val eventChannel = Channel<PhotoPickerEvent>(Channel.BUFFERED)
    val events: Flow<PhotoPickerEvent> = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            PhotoSourceCollectorJob(this@WorkoutDetailsViewModel).run()
        }
    }

    fun onEvent(event: PhotoPickerEvent) {
        val eventChannel = this.eventChannel

        when (event) {
            is PhotoPickerEvent.Back -> {
                // Back is not handled here; it becomes a Navigate event that carries the selected
                // date.
                eventChannel.trySend(PhotoPickerEvent.Navigate(stateFlow.value.selectedDate))
            }
            is DateSelectedEvent -> {
                val date = event.date
                // A null date still dismisses the picker, but it keeps the old date and starts no
                // reload.
                if (date != null) {
                    setState(stateFlow.value.copy(selectedDate = date))
                    viewModelScope.launch {
                        PhotoSourceCollectorJob(this@WorkoutDetailsViewModel).run()
                    }
                }

                eventChannel.trySend(PhotoPickerEvent.Dismiss())
            }
            is PhotoPickedEvent -> {
                val updatedPhotos = stateFlow.value.photos.toMutableList()
                val uri = event.uri
                // A URI already in the list is ignored, so picking the same photo twice changes
                // nothing. New photos go to the front with the Adding status.
                if (updatedPhotos.none { photo -> photo.item == uri }) {
                    updatedPhotos.add(0, PhotoMeasurementPickerCellViewState(PhotoDraftStatus.Adding, uri, PhotoSide.OTHER))
                    // Example: with an upload limit of 6 and 2 photos after the add, the limit
                    // becomes 4.
                    val photoRemaining = remoteConfigManager.getPhotoUploadLimit().toInt() - updatedPhotos.size
                    setState(
                        stateFlow.value.copy(
                            photos = updatedPhotos,
                            limit = photoRemaining,
                        ),
                    )
                }
            }
            is PhotoRemovedEvent -> {
                val updatedPhotos = stateFlow.value.photos.toMutableList()
                // Removing a URI that is not in the list leaves the list unchanged but still sets
                // a recomputed state.
                updatedPhotos.removeAll { it.item == event.uri }
                val photoRemaining = remoteConfigManager.getPhotoUploadLimit().toInt() - updatedPhotos.size
                setState(
                    stateFlow.value.copy(
                        photos = updatedPhotos,
                        limit = photoRemaining,
                    ),
                )
            }
            is SubmitEvent -> {
                viewModelScope.launch {
                    // The job runs in viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    SubmitDiaryPhotosJob(this@WorkoutDetailsViewModel).run()
                }
            }
        }
    }

    fun setState(newState: PhotoPickerViewState) {
        stateFlow.value = newState
    }

    /** The diary's photos of the selected date and the remaining limit (DispatchingCollector kind 5). */
    fun showPhotos(photos: List<PhotoMeasurement>) {
        val allMeasurements = photos
            .filter {
                // A missing diary_id throws inside the filter, so it fails only when the photo
                // list is non-empty.
                it.diaryId == (savedStateHandle.get<String>("diary_id")
                    ?: throw IllegalStateException("Diary id has to be passed"))
            }
            .filter { it.date == state.value.selectedDate }
        // Not clamped: with a limit of 6 and 2 matching photos this gives 4, and it goes
        // below zero when photos exceed the limit.
        val remaining = remoteConfigManager.getPhotoUploadLimit().toInt() - allMeasurements.size
        val currentState = state.value
        // Existing photos become cells with the Existing status, each stored url parsed into a
        // Uri.
        setState(
            currentState.copy(
                photos = allMeasurements.map { PhotoMeasurementPickerCellViewState(PhotoDraftStatus.Existing, Uri.parse(it.url), it.type) },
                limit = remaining,
            )
        )
    }
}
