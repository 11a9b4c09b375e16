/*
 * Gives the settings screen its navigator, user manager and preference submitter, and exposes the
 * username as a read-only StateFlow that loadUsername fills.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feedback.FeedbackSubmitter
import app.navigation2.ComposeNavigator
import app.user.UserManager2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UserSettingsViewModel(
    val composeNavigator: ComposeNavigator,
    val userManager: UserManager2,
    val preferences: FeedbackSubmitter
) : ViewModel() {
    val mutableUsername = MutableStateFlow(PageLoaded(""))
    val username: StateFlow<PageLoaded> = mutableUsername

    init {
        // The name loads once, at creation, in viewModelScope, so the load is cancelled if the
        // view model is cleared.
        viewModelScope.launch {
            loadUsername(this@UserSettingsViewModel)
        }
    }
}
