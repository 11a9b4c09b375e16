/*
 * Drives a three-page onboarding flow from a page index kept in SavedStateHandle under "page".
 * Init publishes that page as PageLoaded, or page 0 when no index is saved. NextPage navigates to
 * the route for the following index until the last page. On the last page NextPage opens the main
 * activity through onFinish, and Skip always does.
 */
package app.onboarding2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kz.torvelin.fitjournal.R
import app.ui.AppEnvironment
import kotlinx.coroutines.flow.MutableStateFlow
import app.navigation2.ComposeNavigator
import onboarding.OnboardingPage

internal class OnboardingViewModel(
    val savedStateHandle: SavedStateHandle,
    val onFinish: AppEnvironment,
    val composeNavigator: ComposeNavigator,
) : ViewModel() {

    val pages = listOf(
        OnboardingPage(
            R.drawable.onboarding_page_1,
            R.string.onboarding_title_1,
            R.string.onboarding_text_1
        ),
        OnboardingPage(
            R.drawable.onboarding_page_3,
            R.string.onboarding_title_2,
            R.string.onboarding_text_2
        ),
        OnboardingPage(
            R.drawable.onboarding_page_5,
            R.string.onboarding_title_3,
            R.string.onboarding_text_3
        ),
    )

    val state = MutableStateFlow(PageLoaded(pages[0]))

    init {
        // A saved index outside 0..2 throws IndexOutOfBoundsException here.
        pages[savedStateHandle.get<Int>("page") ?: 0].let { page ->
            state.value = PageLoaded(page)
        }
    }

    fun handleEvent(e: Event) {
        when (e) {
            is NextPage -> {
                val currentPage = savedStateHandle.get<Int>("page")
                val lastPageIx = pages.lastIndex
                // A missing index does not count as last, so NextPage then navigates to page 1.
                @Suppress("KotlinConstantConditions") val isLastPage =
                    currentPage != null && currentPage == lastPageIx

                if (!isLastPage) {
                    // A saved index of 1 yields route "onboarding_page/2". Index 2 equals
                    // lastIndex, so it takes the else branch instead.
                    val nextPageRouteArg = (savedStateHandle.get<Int>("page") ?: 0)
                        .inc()
                        .let { "onboarding_page/$it" }

                    composeNavigator.navigateTo(nextPageRouteArg) {
                    }
                } else {
                    onFinish.openMainActivity()
                }
            }

            is Skip -> {
                onFinish.openMainActivity()
            }
        }
    }
}
