// Stands in for the Superwall SDK's purchase controller (com.superwall.sdk.delegate.subscription_controller.PurchaseController).
package com.superwall.sdk.delegate.subscription_controller

import android.app.Activity
import app.store.StoreProduct
import com.superwall.sdk.delegate.PurchaseResult
import com.superwall.sdk.delegate.RestorationResult

/**
 * Takes StoreProduct; Superwall's interface takes Play Billing ProductDetails.
 */
interface PurchaseController {
    suspend fun purchase(
        activity: Activity,
        product: StoreProduct,
        basePlanId: String?,
        offerId: String?,
    ): PurchaseResult

    suspend fun restorePurchases(): RestorationResult
}
