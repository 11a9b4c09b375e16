// Stands in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): events are kept in memory, nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor(private val context: Context) {
    /** The events logged so far, oldest first, each as its name and parameters. */
    val loggedEvents = ArrayList<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name to params)
    }

    companion object {
        private var instance: FirebaseAnalytics? = null

        /** One instance per application. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics {
            val application = context.applicationContext
            return instance?.takeIf { it.context === application }
                ?: FirebaseAnalytics(application).also { instance = it }
        }
    }
}
