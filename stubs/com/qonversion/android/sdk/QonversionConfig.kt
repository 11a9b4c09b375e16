// Stands in for the Qonversion SDK's configuration (com.qonversion.android.sdk.QonversionConfig).
package com.qonversion.android.sdk

import android.app.Application
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.entitlements.QEntitlementsCacheLifetime

class QonversionConfig(
    val application: Application,
    val projectKey: String,
    val launchMode: QLaunchMode,
    val entitlementsCacheLifetime: QEntitlementsCacheLifetime?,
) {
    class Builder(
        private val context: Application,
        private val projectKey: String,
        private val launchMode: QLaunchMode,
    ) {
        /**
         * Left unset, this stays null, where Qonversion's builder defaults the lifetime to a
         * month.
         */
        private var entitlementsCacheLifetime: QEntitlementsCacheLifetime? = null

        fun setEntitlementsCacheLifetime(lifetime: QEntitlementsCacheLifetime) = apply { entitlementsCacheLifetime = lifetime }

        fun build() = QonversionConfig(context, projectKey, launchMode, entitlementsCacheLifetime)
    }
}
