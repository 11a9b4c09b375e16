package app.crash.io

import android.util.Log
import java.io.Closeable
import java.io.IOException

object IoUtils {
    /** Closes [closeable] if there is one; a failure is logged with [message]. */
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
