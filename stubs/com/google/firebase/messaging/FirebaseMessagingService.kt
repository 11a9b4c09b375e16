// Stands in for Firebase Cloud Messaging's service (com.google.firebase.messaging.FirebaseMessagingService): no server, a token reaches it only through a start intent.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    /** A start intent with action NEW_TOKEN hands its "token" extra to [onNewToken]. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val token = intent?.takeIf { it.action == ACTION_NEW_TOKEN }?.getStringExtra("token")
        if (token != null) onNewToken(token)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    open fun onNewToken(token: String) {}

    companion object {
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
    }
}
