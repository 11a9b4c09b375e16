// Stands in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics): reports are kept in memory and logged, nothing is sent.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    /** The non-fatal exceptions recorded so far, oldest first. */
    val recordedExceptions = ArrayList<Throwable>()

    /** The log lines that go with the next report. */
    val logs = ArrayList<String>()

    var userId: String? = null
        private set

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
        Log.e("FirebaseCrashlytics", "Non-fatal exception recorded", throwable)
    }

    fun log(message: String) {
        logs.add(message)
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
