// Stands in for the Superwall SDK's purchase result (com.superwall.sdk.delegate.PurchaseResult).
package com.superwall.sdk.delegate

sealed class PurchaseResult {
    class Cancelled : PurchaseResult()

    class Purchased : PurchaseResult()

    data class Failed(val errorMessage: String) : PurchaseResult()
}
