/*
 * Suspend function object built from a messaging service and a token, so the token write can be
 * run as a coroutine block that receives a scope.
 */
package messaging

import datastore.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kz.torvelin.fitjournal.core.firebase.DefaultFirebaseMessagingService

/**
 * invoke throws ClassCastException unless the message handler's data store is a DataStoreManager.
 */
class FirebaseTokenUploadCoroutine(
    private val service: DefaultFirebaseMessagingService,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {

    // Saves the device token in the service's token store
    override suspend fun invoke(scope: CoroutineScope) {
        (service.messageHandler.dataStore as DataStoreManager).writeString("device_firebase_token", token)
    }
}
