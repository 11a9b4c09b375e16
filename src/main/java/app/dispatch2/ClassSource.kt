package app.dispatch2

import app.subscription.status.SubscriptionStatusSync

/** A use case over one source of the app. */
class ClassSource(val source: Any?) {
    /** Syncs the subscription status and returns when the sync is done. */
    suspend fun waitForSync() {
        (source as SubscriptionStatusSync).syncStatus()
    }
}
