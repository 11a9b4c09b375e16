package deleteaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.TaskHolder
import app.navigation2.ComposeNavigator
import app.ui.AppEnvironment
import app.user.UserManager2
import app.user.sync.CrashReporter
import app.user.sync.DeleteUserCoroutine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * settings_delete_account: on confirmation the user's Parse UserFJ is deleted, the sign-in and the
 * stored profile are cleared, and the app starts over at StartActivity.
 */
class DeleteAccountViewModel(
    private val navigator: AppEnvironment,
    private val composeNavigator: ComposeNavigator,
    private val userManager: UserManager2,
    private val userRemote: CrashReporter,
    private val session: TaskHolder,
) : ViewModel() {
    fun confirm() {
        viewModelScope.launch {
            val userId = userManager.getUserId()
            flow<Unit> { DeleteUserCoroutine(userRemote, userId) }.collect {
                session.refreshAuth()
                navigator.openStartActivity()
            }
        }
    }

    fun cancel() {
        composeNavigator.navigateUp()
    }
}
