// Stands in for the Superwall SDK's delegate (com.superwall.sdk.delegate.SuperwallDelegate).
package com.superwall.sdk.delegate

interface SuperwallDelegate {
    fun handleCustomPaywallAction(withName: String) {}
}
