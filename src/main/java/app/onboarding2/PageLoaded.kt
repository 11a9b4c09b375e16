/*
 * Holds the single OnboardingPage that the view model publishes as its state.
 */
package app.onboarding2

import onboarding.OnboardingPage

internal data class PageLoaded(val page: OnboardingPage)
