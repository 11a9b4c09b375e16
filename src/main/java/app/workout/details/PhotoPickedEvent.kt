/*
 * Event carrying the Uri of a photo the user picked.
 */
package app.workout.details

import android.net.Uri

data class PhotoPickedEvent(val uri: Uri) : PhotoPickerEvent {
    override fun toString(): String = "OnPhotoPicked(uri=$uri)"
}
