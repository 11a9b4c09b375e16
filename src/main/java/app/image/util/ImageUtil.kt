package app.image.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.image.request.LoadRequest
import app.image.size.SizeDimension
import app.image.size.TargetSize
import java.io.File

interface HardwareBitmapPolicy {
    fun allowsHardwareOnMainThread(size: TargetSize): Boolean
    fun allowsHardwareOnWorkerThread(): Boolean
}

object ImageDecoderFlags {
    /** Hardware bitmaps exist from API 26 on. */
    val hardwareDisabled: Boolean get() = Build.VERSION.SDK_INT < 26
}

/** API 26 and 27: hardware bitmaps take a file descriptor each, so they are allowed while few are open. */
class ScreenPool : HardwareBitmapPolicy {
    override fun allowsHardwareOnMainThread(size: TargetSize) =
        size.width != SizeDimension.UNDEFINED && size.height != SizeDimension.UNDEFINED

    override fun allowsHardwareOnWorkerThread() = (File("/proc/self/fd").list()?.size ?: 0) < 800
}

/** Whether the device is online, read when [register] is called. */
class ConnectivityTracker(private val context: Context) {
    var isOnline = true

    fun register() {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        isOnline = manager?.activeNetwork != null
    }
}

object RequestChecks {
    fun allowsInexactSize(request: LoadRequest) = !request.exactSize
}
