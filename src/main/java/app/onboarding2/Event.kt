package app.onboarding2

/** The buttons of an onboarding page. */
internal sealed interface Event

internal data object NextPage : Event

internal data object Skip : Event
