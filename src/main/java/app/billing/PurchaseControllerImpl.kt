/*
 * Bridges the paywall's purchase and restore requests to SubscriptionService and keeps two places
 * in step with each outcome: the locally stored subscription and Superwall's subscription status.
 * Every branch first updates storage, then the status, then returns the result type Superwall
 * expects. So a cancelled or failed purchase, or a failed restore, leaves storage cleared and the
 * status inactive.
 */
package app.billing

import android.app.Activity
import storage.ImageStorage
import app.store.StoreProduct
import app.subscription.Subscription
import com.superwall.sdk.Superwall
import com.superwall.sdk.delegate.PurchaseResult
import com.superwall.sdk.delegate.RestorationResult
import com.superwall.sdk.delegate.subscription_controller.PurchaseController
import com.superwall.sdk.models.entitlements.Entitlement
import com.superwall.sdk.models.entitlements.SubscriptionStatus

class PurchaseControllerImpl(
    private val service: SubscriptionService,
    private val repository: ImageStorage,
) : PurchaseController {

    /**
     * Marks the user active with exactly one entitlement, keyed by the subscription's id.
     */
    fun updateSubscriptionStatus(subscription: Subscription) {
        val activeEntitlements = setOf(Entitlement(subscription.id))
        Superwall.instance.setSubscriptionStatus(
            SubscriptionStatus.Active(activeEntitlements)
        )
    }

    override suspend fun purchase(
        activity: Activity,
        product: StoreProduct,
        basePlanId: String?,
        offerId: String?,
    ): PurchaseResult {
        // The service maps base plan ids to products, so a null one fails here before any billing
        // call.
        if (basePlanId == null) throw IllegalArgumentException("basePlanId is required")
        val purchaseOutcome = service.purchaseBasePlan(activity, basePlanId)
        return when(purchaseOutcome) {
            is PurchaseCancelled -> {
                // A cancellation is treated like losing the subscription: the stored one is
                // cleared, not kept.
                repository.clearSubscription()
                Superwall.instance.setSubscriptionStatus(SubscriptionStatus.Inactive)
                PurchaseResult.Cancelled()
            }
            is PurchaseError -> {
                repository.clearSubscription()
                Superwall.instance.setSubscriptionStatus(SubscriptionStatus.Inactive)
                // The exception may have no message, but the result still needs text.
                val errorMessage = purchaseOutcome.exception.message ?: "Unknown error"
                PurchaseResult.Failed(errorMessage)
            }
            is PurchaseSuccess -> {
                repository.saveSubscription(purchaseOutcome.subscription)
                updateSubscriptionStatus(purchaseOutcome.subscription)
                PurchaseResult.Purchased()
            }
        }
    }

    override suspend fun restorePurchases(): RestorationResult {
        val restoreOutcome = service.restoreSubscription()
        return when (restoreOutcome) {
            is RestoreError -> {
                repository.clearSubscription()
                Superwall.instance.setSubscriptionStatus(SubscriptionStatus.Inactive)
                // Restore has no cancelled case, so a missing, empty or inactive entitlement all
                // land here and clear storage.
                RestorationResult.Failed(restoreOutcome.exception)
            }
            is RestoreSuccess -> {
                repository.saveSubscription(restoreOutcome.subscription)
                updateSubscriptionStatus(restoreOutcome.subscription)
                RestorationResult.Restored()
            }
        }
    }
}
