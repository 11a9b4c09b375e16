/*
 * Sealed root of subscription check results, closed to this package and module.
 */
package app.billing

sealed class SubscriptionCheckResult
