// Stands in for the Superwall paywall SDK (com.superwall.sdk.Superwall): no paywall UI or server here.
package com.superwall.sdk

import android.app.Activity
import android.app.Application
import com.superwall.sdk.delegate.SuperwallDelegate
import com.superwall.sdk.delegate.subscription_controller.PurchaseController
import com.superwall.sdk.models.entitlements.SubscriptionStatus

/**
 * Keeps the subscription status the app reports and the placement whose paywall is up. A paywall
 * cannot be drawn here, so a gated feature stays locked until the status is Active.
 */
class Superwall private constructor(
    val context: Application,
    val apiKey: String,
    val purchaseController: PurchaseController?,
) {
    var delegate: SuperwallDelegate? = null

    var subscriptionStatus: SubscriptionStatus = SubscriptionStatus.Inactive
        private set

    /** The placement whose paywall is presented, or null when none is. */
    var presentedPlacement: String? = null
        internal set

    /** The presented placement's parameters, and the feature its paywall unlocks. */
    internal var presentedParams: Map<String, Any> = emptyMap()
    internal var presentedFeature: (() -> Unit)? = null

    /** The screen the paywall is shown on while it is up. */
    internal var paywallScreen: Activity? = null

    fun setSubscriptionStatus(status: SubscriptionStatus) {
        subscriptionStatus = status
    }

    /** Forgets the presented paywall; the subscription status is the app's and stays. */
    fun reset() {
        presentedPlacement = null
    }

    companion object {
        private var configured: Superwall? = null

        val instance: Superwall
            get() = configured ?: throw UninitializedPropertyAccessException("Superwall has not been configured")

        fun configure(
            applicationContext: Application,
            apiKey: String,
            purchaseController: PurchaseController? = null,
        ): Superwall = Superwall(applicationContext, apiKey, purchaseController).also { configured = it }
    }
}
