// Stands in for the Qonversion SDK (com.qonversion.android.sdk.Qonversion): no store here, so it answers unpaid.
package com.qonversion.android.sdk

import android.app.Activity
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.QonversionErrorCode
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback

/**
 * The user's entitlements as the SDK knows them. Nothing is bought here: a purchase always ends on
 * the SDK's error path, and only [grantEntitlement] (a test's own call) adds an entitlement.
 */
class Qonversion private constructor(val config: QonversionConfig) {
    private val entitlements = LinkedHashMap<String, QEntitlement>()

    fun checkEntitlements(callback: QonversionEntitlementsCallback) {
        callback.onSuccess(LinkedHashMap(entitlements))
    }

    fun purchase(context: Activity, product: QProduct, callback: QonversionEntitlementsCallback) {
        callback.onError(
            QonversionError(
                QonversionErrorCode.BillingUnavailable,
                "Billing is not available on this device, ${product.qonversionID} was not purchased",
                "BILLING_UNAVAILABLE",
            )
        )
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
