/*
 * Picker cell state whose list key joins the draft status and the photo Uri, so itemType has no
 * effect on it.
 */
package app.ui.picker

import android.net.Uri
import app.items.KeyedItem
import measurement.PhotoSide

data class PhotoMeasurementPickerCellViewState(val type: PhotoDraftStatus,
    val item: Uri, 
    val itemType: PhotoSide
) : KeyedItem {
    override val key: String
        get() = "$type$item"
}
