package app.ui.picker

import android.net.Uri
import keyed.KeyedItem
import measurement.PhotoSide

data class PhotoMeasurementPickerCellViewState(val type: PhotoMeasurementType,
    val item: Uri, 
    val itemType: PhotoSide
) : KeyedItem {
    /**
     * itemType is not part of the key, so cells that differ only in itemType share a key.
     */
    override val key: String
        get() = "$type$item"
}
