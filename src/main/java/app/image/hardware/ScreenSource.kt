/*
 * A hardware bitmap policy fixed at construction: both checks return allowHardware, whatever the
 * target size.
 */
package app.image.hardware

import app.image.size.TargetSize
import app.image.util.HardwareBitmapPolicy

/** Allows hardware bitmaps everywhere, or nowhere. */
class ScreenSource(private val allowHardware: Boolean) : HardwareBitmapPolicy {
    override fun allowsHardwareOnMainThread(size: TargetSize) = allowHardware
    override fun allowsHardwareOnWorkerThread() = allowHardware
}
