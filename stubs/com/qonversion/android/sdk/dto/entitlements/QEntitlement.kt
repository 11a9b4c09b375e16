// Stands in for the Qonversion SDK's entitlement (com.qonversion.android.sdk.dto.entitlements.QEntitlement).
package com.qonversion.android.sdk.dto.entitlements

import java.util.Date

data class QEntitlement(
    val id: String,
    val productId: String,
    val isActive: Boolean,
    val expirationDate: Date?,
)
