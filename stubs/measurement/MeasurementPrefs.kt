// Stand-in for Google Analytics for Firebase's measurement service internals under invented names (measurement.*).
package measurement

import android.content.SharedPreferences

/** The flags the service's config answers for. */
enum class MeasurementFlags { BUNDLE_ARRAYS }

/** A log level of the service's logger. */
interface MeasurementLog {
    fun log(message: String, value: Any? = null)
}

interface MeasurementLogger {
    val warning: MeasurementLog
}

interface MeasurementConfig {
    fun isEnabled(appId: String?, flag: MeasurementFlags): Boolean
}

interface MeasurementService {
    val config: MeasurementConfig
}

/** The service's persisted values. */
interface MeasurementPrefs {
    val service: Any?
    fun getPreferences(): SharedPreferences
    fun logger(): MeasurementLogger
}
