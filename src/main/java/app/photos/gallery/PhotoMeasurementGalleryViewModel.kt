package app.photos.gallery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.diary.measurements.DispatchingCollector
import app.measurement4.PhotoUploader
import app.measurement4.deletePhoto
import app.measurement4.refreshPhotos
import app.navigation2.ComposeNavigator
import app.photos.measurement.PhotoMeasurementGalleryItemCellViewState
import app.sync.TaggedCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import measurement.PhotoMeasurement

/** The gallery's state: null while loading. */
sealed interface GalleryState

object GalleryEmpty : GalleryState

/** The diary's photos, one cell per date. */
data class GalleryLoaded(val items: List<PhotoMeasurementGalleryItemCellViewState>) : GalleryState

/** photo_measurements_gallery/{diary_id}: the diary's photo measurements by date. */
class PhotoMeasurementGalleryViewModel(
    val savedStateHandle: SavedStateHandle,
    private val composeNavigator: ComposeNavigator,
    private val photoUploader: PhotoUploader,
) : ViewModel() {
    val state = MutableStateFlow<GalleryState?>(null)

    init {
        // The uploads of this diary (tag 4) become the cells (kind 3).
        viewModelScope.launch { photoUploader.uploads.collect(TaggedCollector(4, DispatchingCollector(this@PhotoMeasurementGalleryViewModel, 3), this@PhotoMeasurementGalleryViewModel)) }
        viewModelScope.launch { photoUploader.refreshPhotos() }
    }

    fun onBack() {
        composeNavigator.navigateUp()
    }

    fun onAddPhotos() {
        composeNavigator.navigate("photo_measurements_picker/${savedStateHandle.get<String>("diary_id")}")
    }

    fun onOpen(photo: PhotoMeasurement) {
        composeNavigator.navigate("photo_viewer/${photo.id}")
    }

    fun onDelete(photo: PhotoMeasurement) {
        viewModelScope.launch { photoUploader.deletePhoto(photo) }
    }
}
