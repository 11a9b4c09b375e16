/*
 * Event naming, by its Uri, a photo the user removed.
 */
package app.workout.details

import android.net.Uri

data class PhotoRemovedEvent(val uri: Uri) : PhotoPickerEvent {
    override fun toString(): String = "OnPhotoRemoved(uri=$uri)"
}
