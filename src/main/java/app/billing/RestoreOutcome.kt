/*
 * Sealed root of restore results; subclasses must share this package and module.
 */
package app.billing

sealed class RestoreOutcome
