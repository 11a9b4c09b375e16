/*
 * Works out the user's subscription status and publishes it both to Superwall and to a StateFlow.
 * syncStatus first resets, then fetches the subscription, falls back to a restore if the fetch
 * fails, and finally activates the subscription it found or marks the user inactive. status starts
 * as null and becomes ACTIVE or INACTIVE once a sync reaches a result.
 */
package app.subscription.status

import app.billing.PurchaseControllerImpl
import app.billing.RestoreError
import app.billing.RestoreSuccess
import app.billing.SubscriptionCheckError
import app.billing.SubscriptionCheckSuccess
import app.billing.SubscriptionService
import app.subscription.Subscription
import app.subscription.SubscriptionState
import com.superwall.sdk.Superwall
import com.superwall.sdk.models.entitlements.SubscriptionStatus
import storage.ImageStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SubscriptionStatusSync(
    private val purchaseController: PurchaseControllerImpl,
    private val paywallResult: SubscriptionService,
    private val entitlementStore: ImageStorage,
) {

    /**
     * Stays null until a sync reaches activate or deactivate.
     */
    private val statusState = MutableStateFlow<SubscriptionState?>(null)
    val status = statusState.asStateFlow()

    suspend fun syncStatus() {
        // Clears the Superwall state before any new status is set.
        reset()
        val subscriptionResult = paywallResult.fetchSubscription()
        when(subscriptionResult) {
            is SubscriptionCheckSuccess -> {
                purchaseController.updateSubscriptionStatus(subscriptionResult.subscription)
                subscriptionResult.subscription.activate()
            }
            is SubscriptionCheckError -> {
                // A failed fetch falls back to a restore before the user is treated as
                // unsubscribed.
                val restoreResult = paywallResult.restoreSubscription()
                when (restoreResult) {
                    is RestoreSuccess -> {
                        purchaseController.updateSubscriptionStatus(restoreResult.subscription)
                        restoreResult.subscription.activate()
                    }
                    is RestoreError -> {
                        purchaseController.restorePurchases()
                        deactivate()
                    }
                }
            }
        }
    }

    suspend fun reset() {
        purchaseController.restorePurchases()
        Superwall.instance.reset()
    }

    /**
     * Sets Superwall to inactive before emitting INACTIVE, so collectors of status see it only
     * after the SDK is updated.
     */
    suspend fun deactivate() {
        purchaseController.restorePurchases()
        Superwall.instance.setSubscriptionStatus(SubscriptionStatus.Inactive)
        statusState.emit(SubscriptionState.INACTIVE)
    }

    /**
     * A member extension, callable only inside this class; it emits ACTIVE only after the
     * entitlement store has synced the subscription.
     */
    suspend fun Subscription.activate() {
        purchaseController.updateSubscriptionStatus(this)
        entitlementStore.syncSubscription(this)
        statusState.emit(SubscriptionState.ACTIVE)
    }
}
