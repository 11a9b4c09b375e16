package app.measurement4

import app.diary.measurements.DispatchingCollector
import app.measurement.sync.DeletePhotoAction
import app.measurement.sync.ListPhotosAction
import app.sync.TaggedCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import measurement.PhotoMeasurement

/** Lists every stored photo measurement into the uploads (kind 22). */
suspend fun PhotoUploader.refreshPhotos() =
    flow { ListPhotosAction(uploadApi)(this) }.flowOn(Dispatchers.IO).collect(DispatchingCollector(this, 22))

/** Removes the photo from storage, then from the uploads (tag 26). */
suspend fun PhotoUploader.deletePhoto(photo: PhotoMeasurement) =
    flow { DeletePhotoAction(photo.path, uploadApi)(this) }.flowOn(Dispatchers.IO).collect(TaggedCollector(26, this, photo.id))
