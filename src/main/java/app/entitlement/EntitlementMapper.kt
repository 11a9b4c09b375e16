/*
 * Maps a Qonversion entitlement to a Subscription; the expiration date, when present, becomes a
 * local date-time in the device's current zone.
 */
package app.entitlement

import app.subscription.Subscription
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime

fun QEntitlement.toSubscription() = Subscription(
    id = id,
    productId = productId,
    isActive = isActive,
    expirationDate = expirationDate?.toInstant()?.toKotlinInstant()?.toLocalDateTime(TimeZone.currentSystemDefault()),
)
