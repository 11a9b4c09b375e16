/*
 * A plain value holding a subscription's product, its active flag and an optional expiry.
 */
package app.subscription

import kotlinx.datetime.LocalDateTime

data class Subscription(
    val id: String,
    val productId: String,
    val isActive: Boolean,
    val expirationDate: LocalDateTime?,
)
