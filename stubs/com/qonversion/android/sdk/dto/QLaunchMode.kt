// Stands in for the Qonversion SDK's launch mode (com.qonversion.android.sdk.dto.QLaunchMode).
package com.qonversion.android.sdk.dto

enum class QLaunchMode {
    SubscriptionManagement,
}
