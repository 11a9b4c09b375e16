package app.crash.json

import org.json.JSONObject
import java.io.File

/** Crash reporting settings as read from their JSON. */
class CrashSettings(val json: JSONObject, val expiresAtMillis: Long)

/** Parses the settings JSON and names the file the settings are cached in. */
class JsonSettingsHelper(val file: File) {
    /** The settings stay valid for their cache_duration (seconds, one hour when absent). */
    fun parseSettings(json: JSONObject) =
        CrashSettings(json, System.currentTimeMillis() + json.optLong("cache_duration", 3600) * 1000)
}
