package onboarding

/** One intro page of the onboarding: its picture, title and text, as resource ids. */
data class OnboardingPage(val image: Int, val title: Int, val text: Int)
