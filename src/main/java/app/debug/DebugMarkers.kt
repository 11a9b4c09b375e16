/*
 * Sends each marker string to the debug log under one fixed tag.
 */
package app.debug

import android.util.Log

object DebugMarkers {
    fun mark(marker: String) {
        Log.d("DebugMarkers", marker)
    }
}
