/*
 * Chooses where onboarding starts after sign-in from the app language and country. English users
 * in the US or GB first get the units screen. Ukrainian and Russian users, and English users
 * elsewhere, go straight to onboarding page 0.
 */
package signin

import locale.Language

class LocaleOnboardingCoroutine(
    private val owner: SignInViewModel
) {

    suspend operator fun invoke() {
        val shouldAskUnits =
            when (owner.localeProvider.languageSource.currentLanguage()) {
                Language.UKRAINIAN,
                Language.RUSSIAN -> false

                Language.ENGLISH -> {
                    val country = owner.localeProvider.countrySource.countryCode()
                    // Any other country value gives false, including that of another
                    // English-speaking country.
                    country == "US" || country == "GB"
                }
            }

        if (shouldAskUnits) {
            with(owner) {
                composeNavigator.navigateTo(
                    route = "onboarding_units",
                    builder = {}
                )
            }
        } else {
            with(owner) {
                composeNavigator.navigateTo(
                    route = "onboarding_page/0",
                    builder = {}
                )
            }
        }
    }
}
