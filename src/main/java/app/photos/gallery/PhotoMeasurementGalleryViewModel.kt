package app.photos.gallery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.measurement4.PhotoUploader
import app.measurement4.deletePhoto
import app.measurement4.refreshPhotos
import app.navigation2.ComposeNavigator
import app.photos.measurement.PhotoMeasurementGalleryItemCellViewState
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
        // The uploads of this diary become the cells.
        viewModelScope.launch { photoUploader.uploads.collect { showPhotos(diaryPhotos(it) as List<PhotoMeasurement>) } }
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

    /** This diary's photos (TaggedCollector tag 4). */
    fun diaryPhotos(photos: List<*>): List<*> {
        // The diary id is read only while filtering. An empty list is emitted without
        // checking it, and a missing id throws only when there is at least one photo.
        return photos.filter { item ->
            val photoDiaryId = (item as PhotoMeasurement).diaryId
            val diaryId = savedStateHandle.get<String>("diary_id")
                ?: throw IllegalArgumentException("Diary id is not provided")
            photoDiaryId == diaryId
        }
    }

    /** One cell per date (DispatchingCollector kind 3). */
    fun showPhotos(measurements: List<PhotoMeasurement>) {
        state.value =
            if (measurements.isEmpty()) GalleryEmpty
            else GalleryLoaded(
                measurements
                    .groupBy { it.date }
                    .map { (date, photos) -> PhotoMeasurementGalleryItemCellViewState(date, photos) }
            )
    }
}
