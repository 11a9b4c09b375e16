// Stands in for the Superwall SDK's paywall screen: no paywall design can be loaded here, so it lists the placement and its parameters and offers a purchase of a typed base plan, a restore and a typed custom action.
package com.superwall.sdk.paywall.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import app.store.StoreProduct
import com.superwall.sdk.Superwall
import com.superwall.sdk.delegate.PurchaseResult
import com.superwall.sdk.delegate.RestorationResult
import com.superwall.sdk.models.entitlements.SubscriptionStatus
import kotlinx.coroutines.launch

/** Purchases and restores go through the app's purchase controller; an active status then unlocks the feature. */
class PaywallActivity : ComponentActivity() {
    private val superwall get() = Superwall.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        superwall.paywallScreen = this
        setContent {
            var plan by remember { mutableStateOf("") }
            var action by remember { mutableStateOf("") }
            var outcome by remember { mutableStateOf("") }
            Column {
                Text("Paywall ${superwall.presentedPlacement}")
                superwall.presentedParams.forEach { (name, value) -> Text("$name: $value") }
                TextField(plan, { plan = it }, label = { Text("Base plan") })
                Button(onClick = { lifecycleScope.launch { outcome = "Purchase: " + purchase(plan) } }) { Text("Purchase") }
                Button(onClick = { lifecycleScope.launch { outcome = "Restore: " + restore() } }) { Text("Restore") }
                TextField(action, { action = it }, label = { Text("Custom action") })
                Button(onClick = { superwall.delegate?.handleCustomPaywallAction(action) }) { Text("Send custom action") }
                if (outcome.isNotEmpty()) Text(outcome)
                Text("Subscription status: " + if (superwall.subscriptionStatus is SubscriptionStatus.Active) "Active" else "Inactive")
            }
        }
    }

    private suspend fun purchase(plan: String): String {
        val controller = superwall.purchaseController ?: return "no purchase controller"
        val result = runCatching { controller.purchase(this, StoreProduct(plan), plan, null) }
            .getOrElse { return "Failed: ${it.message}" }
        unlockIfActive()
        return if (result is PurchaseResult.Failed) "Failed: ${result.errorMessage}" else result::class.java.simpleName
    }

    private suspend fun restore(): String {
        val result = superwall.purchaseController?.restorePurchases() ?: return "no purchase controller"
        unlockIfActive()
        return if (result is RestorationResult.Failed) "Failed: ${result.error?.message}" else result::class.java.simpleName
    }

    /** A purchase or restore that made the subscription active closes the paywall and runs the feature. */
    private fun unlockIfActive() {
        if (superwall.subscriptionStatus !is SubscriptionStatus.Active) return
        val feature = superwall.presentedFeature
        finish()
        feature?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (superwall.paywallScreen === this) {
            superwall.paywallScreen = null
            superwall.presentedPlacement = null
        }
    }
}
