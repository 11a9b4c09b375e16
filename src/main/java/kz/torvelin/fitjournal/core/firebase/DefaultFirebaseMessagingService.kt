/*
 * Receives Firebase messaging callbacks and forwards each new push token to a MessagingHandler,
 * running the upload on an injected coroutine scope. onCreate pulls both dependencies out of a
 * lazily built component before calling the superclass. onNewToken therefore relies on onCreate
 * having filled the lateinit fields first.
 */
package kz.torvelin.fitjournal.core.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import di.ServiceComponentImpl
import handler.MessagingHandler
import holder.ComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import manager.ComponentManager
import messaging.MessagingEntryPoint

class DefaultFirebaseMessagingService : FirebaseMessagingService(), ComponentManager {
    lateinit var messageHandler: MessagingHandler

    lateinit var applicationScope: CoroutineScope

    private val componentLock = Any()

    @Volatile private var componentHolder: ComponentHolder? = null

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile read skips the lock once a holder exists, and the
        // second check inside the lock stops two threads from each building one.
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = ComponentHolder(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    override fun onNewToken(token: String) {
        // Launching on the application scope lets the callback return without waiting for the
        // upload.
        applicationScope.launch { messageHandler.uploadToken(this@DefaultFirebaseMessagingService, token) }
    }

    private var initialized = false

    override fun onCreate() {
        // The flag keeps the lateinit fields from being assigned again if onCreate runs twice on
        // this instance.
        if (!initialized) {
            initialized = true
            // Field injection from the generated service component
            val appComponent = (generatedComponent() as MessagingEntryPoint as ServiceComponentImpl).appComponent
            messageHandler = MessagingHandler(appComponent.dataStoreManagerProvider.get())
            applicationScope = appComponent.applicationScopeProvider.get()
        }
        // The superclass runs only after both fields are set.
        super.onCreate()
    }
}
