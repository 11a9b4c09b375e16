package onboardingunits

import api.model.UpdateRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation2.ComposeNavigator
import app.user.UserManager2
import app.user.sync.CrashReporter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The units page: the chosen weight and length units are saved to the user's profile. */
@HiltViewModel
class OnboardingUnitsViewModel @Inject constructor(
    val userRepository: UserManager2,
    val navigator: ComposeNavigator,
    private val userRemote: CrashReporter,
) : ViewModel() {
    val state = MutableStateFlow<OnboardingUnitsContract.ViewState>(OnboardingUnitsContract.ViewState.PageLoaded)

    fun handleEvent(event: OnboardingUnitsContract.Event) {
        when (event) {
            is OnboardingUnitsContract.Event.Next -> viewModelScope.launch {
                val user = userRepository.loadUserWithDiary()
                    .copy(measurementSystem = event.measurementSystem, lengthMeasurementSystem = event.lengthMeasurementSystem)
                val request = UpdateRequest(user.id, user.firebaseUserId, user.name, user.email, user.measurementSystem.id, user.lengthMeasurementSystem.id)
                // The steps of TaggedCollector tag 22 (trackOnboardingPage), whose merged file does
                // not compile yet: once the profile is updated, it is stored and the intro follows.
                userRemote.updateUser(request).collect {
                    userRepository.saveUser(user)
                    navigator.navigateTo("onboarding_page/0") {}
                }
            }
        }
    }
}
