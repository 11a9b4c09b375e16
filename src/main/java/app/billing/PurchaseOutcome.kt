/*
 * Sealed root of purchase results; PurchaseCancelled is a single stateless case.
 */
package app.billing

sealed class PurchaseOutcome

object PurchaseCancelled : PurchaseOutcome()
