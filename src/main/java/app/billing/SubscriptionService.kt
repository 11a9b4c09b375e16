/*
 * Turns Qonversion's callback-based entitlement check, purchase and restore into suspend
 * functions. Each call creates a CompletableDeferred and hands it to an EntitlementsCallback whose
 * success lambda inspects the "Premium" entitlement, then awaits it. Three of the four wrap the
 * await in runCatching, so failures come back as the matching Error outcome instead of being
 * thrown. The Premium checks differ in strictness from method to method.
 */
package app.billing

import android.app.Activity
import app.entitlement.toSubscription
import app.subscription.Subscription
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.products.QProduct
import kotlinx.coroutines.CompletableDeferred

class SubscriptionService {
    /**
     * Resolves to success only for an active Premium entitlement; an empty map, no Premium key or
     * an inactive subscription each fail with its own message.
     */
    suspend fun fetchSubscription(): SubscriptionCheckResult {
        val deferred = CompletableDeferred<Subscription>()
        val onSuccess: (Map<String, QEntitlement>) -> Unit = { entitlements ->
            if (entitlements.isEmpty()) {
                deferred.completeExceptionally(Throwable("Can't fetch any entitlements from Qonversion"))
            } else {
                val entitlement = entitlements["Premium"]
                if (entitlement == null) {
                    deferred.completeExceptionally(Throwable("Couldn't purchase subscription, no subscription permission found"))
                } else {
                    val subscription = entitlement.toSubscription()
                    // Here activity is read from the converted subscription, whereas restore reads
                    // it from the entitlement itself.
                    if (subscription.isActive) {
                        deferred.complete(subscription)
                    } else {
                        deferred.completeExceptionally(Throwable("Subscription is expired"))
                    }
                }
            }
        }
        Qonversion.sharedInstance.checkEntitlements(EntitlementsCallback(deferred, onSuccess))
        // await rethrows an exceptional completion, including SDK errors passed through the
        // callback's default error listener, and runCatching turns it into SubscriptionCheckError.
        return runCatching {
            deferred.await()
        }.fold(
            onSuccess = { subscription ->
                SubscriptionCheckSuccess(subscription)
            },
            onFailure = { exception ->
                SubscriptionCheckError(exception)
            }
        )
    }

    /**
     * Answers only whether a Premium key exists, whatever its activity. SDK errors go through the
     * default error listener, so await throws rather than returning false.
     */
    suspend fun checkPremiumEntitlement(): Boolean {
        val deferred = CompletableDeferred<Boolean>()
        val onSuccess: (Map<String, QEntitlement>) -> Unit = { entitlements ->
            if (entitlements.isEmpty()) {
                deferred.complete(false)
            } else {
                val entitlement = entitlements["Premium"]
                if (entitlement == null) {
                    deferred.complete(false)
                } else {
                    deferred.complete(true)
                }
            }
        }
        Qonversion.sharedInstance.checkEntitlements(EntitlementsCallback(deferred, onSuccess))
        return deferred.await()
    }

    suspend fun purchaseBasePlan(activity: Activity, basePlanId: String): PurchaseOutcome {
        // Maps a base plan id to a store product id, e.g. "year-trial" gives
        // "premium.subscription.year.trial". An unlisted id throws here, outside runCatching, so
        // it reaches the caller as an exception, not a PurchaseError.
        val productId = when(basePlanId) {
            "month-trial-sale" -> "premium.subscription.month.trial.sale"
            "month-sale" -> "premium.subscription.month.sale"
            "year-trial-sale" -> "premium.subscription.year.trial.sale"
            "year-sale" -> "premium.subscription.year.sale"
            "month-trial" -> "premium.subscription.month.trial"
            "year" -> "premium.subscription.year"
            "month" -> "premium.subscription.month"
            "year-trial" -> "premium.subscription.year.trial"
            else -> throw IllegalArgumentException("Unknown base plan id: $basePlanId")
        }
        val qProduct = QProduct(productId, null, basePlanId)
        val deferred = CompletableDeferred<Subscription?>()
        // A purchase cancelled by the user completes with no subscription instead of failing
        val onError: (String) -> Unit = { message ->
            if (message.contains("USER_CANCELED")) {
                deferred.complete(null)
            } else {
                deferred.completeExceptionally(Throwable(message))
            }
        }
        // The labelled return exits only this lambda after failing the deferred, so the later
        // lookups are skipped. Once Premium exists, its activity is not checked.
        val onSuccess: (Map<String, QEntitlement>) -> Unit = f@{ entitlements ->
            if (entitlements.isEmpty()) {
                deferred.completeExceptionally(Throwable("Can't fetch any entitlements from Qonversion"))
                return@f
            }
            val entitlement = entitlements["Premium"]
            if (entitlement == null) {
                deferred.completeExceptionally(Throwable("Couldn't purchase subscription, no subscription permission found"))
                return@f
            }
            val subscription = entitlement.toSubscription()
            deferred.complete(subscription)
        }
        // Qonversion reports back through the callback; the await below suspends until one of the
        // two listeners completes the deferred.
        Qonversion.sharedInstance.purchase(
            activity,
            qProduct,
            EntitlementsCallback(deferred, onSuccess, onError)
        )
        return runCatching {
            deferred.await()
        }.fold(
            onSuccess = { subscription ->
                if (subscription == null) {
                    PurchaseCancelled
                } else {
                    PurchaseSuccess(subscription)
                }
            },
            onFailure = { exception ->
                PurchaseError(exception)
            }
        )
    }

    /**
     * Fails unless Premium is present and active, with a distinct message for each case, so
     * RestoreError carries the reason.
     */
    suspend fun restoreSubscription(): RestoreOutcome {
        val deferred = CompletableDeferred<Subscription>()
        val onSuccess: (Map<String, QEntitlement>) -> Unit = f@{ entitlements ->
            if (entitlements.isEmpty()) {
                deferred.completeExceptionally(Throwable("Can't fetch any entitlements from Qonversion"))
                return@f
            }
            val entitlement = entitlements["Premium"]
            if (entitlement == null) {
                deferred.completeExceptionally(Throwable("Couldn't purchase subscription, no subscription permission found"))
                return@f
            }
            if (entitlement.isActive) {
                deferred.complete(entitlement.toSubscription())
            } else {
                deferred.completeExceptionally(Throwable("Subscription is not active"))
            }
        }
        Qonversion.sharedInstance.restore(EntitlementsCallback(deferred, onSuccess))
        return runCatching {
            deferred.await()
        }.fold(
            onSuccess = { subscription ->
                RestoreSuccess(subscription)
            },
            onFailure = { exception ->
                RestoreError(exception)
            }
        )
    }
}
