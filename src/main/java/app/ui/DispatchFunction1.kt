package app.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.onboarding2.OnboardingRoute
import onboardingunits.OnboardingUnitsRoute
import signin.SignInRoute

/**
 * Lambda bodies chosen by [kind]. Kind 0 builds the "auth" graph: its start destination is the
 * sign-in screen, followed by the units page and the onboarding pages.
 */
class DispatchFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = p1 as NavGraphBuilder
                builder.composable("auth") { SignInRoute() }
                builder.composable("onboarding_units") { OnboardingUnitsRoute() }
                builder.composable("onboarding_page/{page}", listOf(navArgument("page") { type = NavType.IntType })) {
                    OnboardingRoute()
                }
            }
            else -> throw IllegalArgumentException("DispatchFunction1 kind $kind")
        }
        return Unit
    }
}
