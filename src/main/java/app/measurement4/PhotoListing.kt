package app.measurement4

import app.measurement.sync.DeletePhotoAction
import app.measurement.sync.ListPhotosAction
import kotlinx.coroutines.flow.update
import kz.torvelin.fitjournal.feature.measurements.data.entity.PhotoMeasurementEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import measurement.PhotoMeasurement

/** Lists every stored photo measurement into the uploads (kind 22). */
suspend fun PhotoUploader.refreshPhotos() =
    flow { ListPhotosAction(uploadApi)(this) }.flowOn(Dispatchers.IO).collect { showUploads(it as List<PhotoMeasurementEntity>) }

/** Removes the photo from storage, then from the uploads (tag 26). */
suspend fun PhotoUploader.deletePhoto(photo: PhotoMeasurement) =
    flow { DeletePhotoAction(photo.path, uploadApi)(this) }.flowOn(Dispatchers.IO).collect { dropUpload(photo.id) }

/** The stored photos by id (DispatchingCollector kind 22). */
internal fun PhotoUploader.showUploads(photos: List<PhotoMeasurementEntity>) {
    uploadsState.value = photos.map { it.toEntity() }.sortedBy { it.id }
}

/** A null list stays null (TaggedCollector tag 26). */
internal fun PhotoUploader.dropUpload(id: String) {
    uploadsState.update { current -> current?.filter { it.id != id } }
}
