/*
 * Routes settings actions to three outlets: navigation by route string, the menu manager, and a
 * one-shot event channel that the UI collects through eventFlow. Page items load asynchronously
 * into pagesState, and feedback is sent in viewModelScope. Everything except LoadPages and
 * ReportProblem is handled synchronously inside onAction.
 */
package app.settings3

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.ClassSource
import app.feedback.TelegramFeedbackSender
import app.navigation2.ComposeNavigator
import app.ui.MenuManager
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val composeNavigator: ComposeNavigator,
    private val menuManager: MenuManager,
    val analytics: ClassSource,
    val settingsRepository: TelegramFeedbackSender
) : ViewModel() {

    /**
     * Starts with an empty list so collectors have a value before LoadPages finishes;
     * pagesStateFlow is the same object.
     */
    val pagesState = MutableStateFlow(PageLoaded(emptyList<Any>()))
    val pagesStateFlow = pagesState
    /**
     * trySend never suspends, so a full buffer drops the event; a null event stands for dismissing
     * a dialog.
     */
    private val events = Channel<SettingsEvent?>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    fun onAction(action: SettingsAction) {
        when (action) {
            is MenuClicked -> menuManager.openMenu()
            is LoadPages -> viewModelScope.launch {
                loadPagesCoroutine(this@SettingsViewModel)
            }
            is DismissDialog -> events.trySend(null)
            is RequestNotificationPermission -> if (Build.VERSION.SDK_INT >= 33) {
                events.trySend(SettingsEvent.AskNotificationPermission)
            } else {
                events.trySend(SettingsEvent.OpenNotificationSettings)
            }
            is MeasurementsClicked -> composeNavigator.navigate("settings_measurements")
            is ToggleDetails -> events.trySend(SettingsEvent.NavigateToDeleteAccount)
            is ReportProblem -> {
                viewModelScope.launch {
                    try {
                        // Only IOException is caught; any other exception reaches viewModelScope.
                        reportProblemCoroutine(this@SettingsViewModel, action.email, action.message)
                    } catch (e: IOException) {
                        // A send that fails (no network, a refused reply) is dropped.
                    }
                }
                // Sent right after the launch, so navigation does not wait for the send to finish.
                events.trySend(SettingsEvent.NavigateToFeedback)
            }
            is DeleteAccountClicked -> composeNavigator.navigate("settings_delete_account")
            is AboutClicked -> composeNavigator.navigate("settings_about")
        }
    }
}
