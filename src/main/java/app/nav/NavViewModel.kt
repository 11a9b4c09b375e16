/*
 * Holds the photo viewer's screen state. On creation it starts collecting the repository's
 * uploads. Each list it receives replaces the state with the viewer's pages and the index of the
 * photo named by the saved "photo_id" argument.
 */
package app.nav

import measurement.PhotoMeasurement
import app.photoviewer.PhotoViewerItemState
import app.ui.common.UiUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation2.ComposeNavigator
import app.source.SettingsSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NavViewModel(
    val savedStateHandle: SavedStateHandle,
    val composeNavigator: ComposeNavigator,
    val source: SettingsSource
) : ViewModel() {
    val mutableState = MutableStateFlow<CoroutineState>(CoroutineState.Initial)
    val state: StateFlow<CoroutineState> = mutableState

    init {
        // Runs in viewModelScope, so collection stops when the view model is cleared.
        viewModelScope.launch { NavStateCollector(this@NavViewModel).run() }
    }

    /** The viewer's pages, opened at the requested photo (DispatchingCollector kind 7). */
    fun showPhotos(photos: List<PhotoMeasurement>) {
        // -1 when the requested photo is not in the list
        val currentPhotoIndex = photos.indexOfFirst {
            // The id is read inside the lambda, so an empty list never throws and gives index -1.
            it.id == (savedStateHandle.get<String>("photo_id")
                ?: throw IllegalArgumentException("Photo ID is not provided"))
        }
        mutableState.value = NavState(
            currentIndex = currentPhotoIndex,
            items = photos.map {
                PhotoViewerItemState(
                    title = UiUtils.formatDate(it.date, "d MMMM yyyy"),
                    url = it.url.orEmpty(),
                )
            },
        )
    }
}
