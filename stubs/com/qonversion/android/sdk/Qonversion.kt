// Stands in for the Qonversion SDK (com.qonversion.android.sdk.Qonversion): no store here, so it answers unpaid.
package com.qonversion.android.sdk

import android.app.Activity
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.QonversionErrorCode
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback

/**
 * The user's entitlements as the SDK knows them. Nothing is bought here: a purchase ends on the SDK's
 * error path (billing unavailable) unless a test's own call answers it ([answerNextPurchase]); only
 * that and [grantEntitlement] add an entitlement.
 */
class Qonversion private constructor(val config: QonversionConfig) {
    private val entitlements = LinkedHashMap<String, QEntitlement>()

    fun checkEntitlements(callback: QonversionEntitlementsCallback) {
        callback.onSuccess(LinkedHashMap(entitlements))
    }

    fun purchase(context: Activity, product: QProduct, callback: QonversionEntitlementsCallback) {
        val answer = nextPurchase
        nextPurchase = null
        when {
            answer == null -> callback.onError(
                QonversionError(
                    QonversionErrorCode.BillingUnavailable,
                    "Billing is not available on this device, ${product.qonversionID} was not purchased",
                    "BILLING_UNAVAILABLE",
                )
            )
            answer.entitlement == null ->
                callback.onError(QonversionError(QonversionErrorCode.CanceledPurchase, "The user canceled the purchase", "USER_CANCELED"))
            else -> {
                grantEntitlement(answer.entitlement)
                callback.onSuccess(LinkedHashMap(entitlements))
            }
        }
    }

    /** A test's answer to the next purchase: paid with this entitlement, or cancelled when null. */
    private class PurchaseAnswer(val entitlement: QEntitlement?)

    private var nextPurchase: PurchaseAnswer? = null

    /** For tests only: the next purchase is paid and gives [entitlement], or the user cancels it when null. */
    fun answerNextPurchase(entitlement: QEntitlement?) {
        nextPurchase = PurchaseAnswer(entitlement)
    }

    /** Restoring finds no store purchases, so the user keeps the entitlements already known. */
    fun restore(callback: QonversionEntitlementsCallback) {
        callback.onSuccess(LinkedHashMap(entitlements))
    }

    /** For tests only: gives the user an entitlement under its id. */
    fun grantEntitlement(entitlement: QEntitlement) {
        entitlements[entitlement.id] = entitlement
    }

    companion object {
        private var shared: Qonversion? = null

        val sharedInstance: Qonversion
            get() = shared ?: throw UninitializedPropertyAccessException("Qonversion has not been initialized")

        fun initialize(config: QonversionConfig): Qonversion = Qonversion(config).also { shared = it }
    }
}
