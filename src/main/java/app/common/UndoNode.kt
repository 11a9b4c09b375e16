package app.common

import android.net.Uri
import app.measurement4.PhotoUploader
import app.user.UserManager2
import kotlinx.datetime.LocalDate
import measurement.PhotoSide

/** Submits the photo picker's new photos: each is uploaded for the signed-in user under its side. */
class UndoNode(private val userManager: UserManager2, private val photoUploader: PhotoUploader) {
    suspend fun submit(diaryId: String, date: LocalDate, photos: List<Pair<PhotoSide, Uri>>) {
        photoUploader.uploadPhotos(userManager.getUserId(), diaryId, date, ArrayList(photos.map { (side, uri) -> side.identifier to uri }))
    }
}
