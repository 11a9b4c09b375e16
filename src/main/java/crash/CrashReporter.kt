package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends the data layer's non-fatal errors to Crashlytics.
 */
class CrashReporter(val crashlytics: FirebaseCrashlytics) {
    fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }
}
