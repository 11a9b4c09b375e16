/*
 * Keeps the crash-reporting settings state in atomic references: currentSettings starts empty, and
 * settingsTask holds a completion source made when the loader is built.
 */
package app.crash.settings

import android.content.Context
import android.util.Log
import app.crash.json.CrashSettings
import app.crash.json.JsonSettingsHelper
import app.crash.model.SettingsRequestInfo
import com.google.android.gms.tasks.TaskCompletionSource
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

/** Loads the crash reporting settings and keeps the current ones. */
class SettingsLoader(
    val context: Context,
    val request: SettingsRequestInfo,
    val parser: JsonSettingsHelper,
    val cacheStore: JsonSettingsHelper,
) {
    val currentSettings = AtomicReference<CrashSettings?>()
    val settingsTask = AtomicReference(TaskCompletionSource<Any?>())

    companion object {
        @JvmStatic
        fun logSettings(json: JSONObject, message: String) {
            // Checking isLoggable first means the JSON is turned into the message only when debug
            // logging is on for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d("FirebaseCrashlytics", message + json)
        }
    }
}
