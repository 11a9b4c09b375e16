// Stands in for the Qonversion SDK's entitlements cache lifetime (com.qonversion.android.sdk.dto.entitlements.QEntitlementsCacheLifetime).
package com.qonversion.android.sdk.dto.entitlements

enum class QEntitlementsCacheLifetime {
    Year,
}
