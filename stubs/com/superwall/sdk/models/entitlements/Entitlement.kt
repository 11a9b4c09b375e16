// Stands in for the Superwall SDK's entitlement (com.superwall.sdk.models.entitlements.Entitlement).
package com.superwall.sdk.models.entitlements

data class Entitlement(val id: String)
