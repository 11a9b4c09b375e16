package handler

import kotlinx.coroutines.coroutineScope
import kz.torvelin.fitjournal.core.firebase.DefaultFirebaseMessagingService
import messaging.FirebaseTokenUploadCoroutine

/**
 * Holds the preferences store the device token is written to.
 */
class MessagingHandler(val dataStore: Any) {
    suspend fun uploadToken(service: DefaultFirebaseMessagingService, token: String) {
        coroutineScope(FirebaseTokenUploadCoroutine(service, token))
    }
}
