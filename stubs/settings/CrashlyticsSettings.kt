// Stand-in for Firebase Crashlytics' settings under invented names (settings.Settings, FeatureFlags, SettingsJsonTransform).
package settings

import org.json.JSONObject
import sessions.SessionSettings
import timing.TimeSource

/** Which reports are collected. */
data class FeatureFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)

/** The settings the server sent, valid until [expiresAtMillis]. */
data class Settings(
    val expiresAtMillis: Long,
    val sessionData: SessionSettings,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)

/** Reads settings from their JSON form. */
interface SettingsJsonTransform {
    fun a(timeSource: TimeSource, json: JSONObject): Settings
}
