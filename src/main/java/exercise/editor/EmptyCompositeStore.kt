/*
 * Sealed base of every action the form's view model accepts.
 */
package exercise.editor

internal sealed interface EmptyCompositeStore
