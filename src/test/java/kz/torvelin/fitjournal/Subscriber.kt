package kz.torvelin.fitjournal

import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.entitlements.QEntitlement

/** The test's own call that makes its user a subscriber ("Premium"), so the gate lets them go on past the paywall. */
fun subscribe() = Qonversion.sharedInstance.grantEntitlement(QEntitlement("Premium", "premium.subscription.year", true, null))
