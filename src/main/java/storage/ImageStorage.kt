/*
 * Writes, removes and reads a single boolean preference key through DataStoreManager.
 * syncSubscription only delegates to saveSubscription.
 */
package storage

import app.subscription.Subscription
import datastore.DataStoreManager

/**
 * Keeps whether the user's subscription is active under "subscription_is_active" in the
 * preferences.
 */
class ImageStorage(private val dataStoreManager: DataStoreManager) {

    suspend fun saveSubscription(subscription: Subscription) {
        dataStoreManager.writeBoolean("subscription_is_active", subscription.isActive)
    }

    /**
     * Does the same as saveSubscription.
     */
    suspend fun syncSubscription(subscription: Subscription) {
        saveSubscription(subscription)
    }

    /**
     * Removes the key instead of writing false.
     */
    suspend fun clearSubscription() {
        dataStoreManager.remove("subscription_is_active")
    }

    /**
     * The == true comparison makes a null read come back as false.
     */
    suspend fun getSubscription(): Boolean = dataStoreManager.readBoolean("subscription_is_active") == true
}
