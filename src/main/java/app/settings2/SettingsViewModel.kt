/*
 * Drives the settings screen: onEvent turns each SettingsEvent into a navigation call, a dialog
 * message or a coroutine in viewModelScope, and loadUser merges cached data with the selected
 * diary. Flow results all go to ProfileFlowCollector, which gets this view model and a number that
 * tells the source apart. One-off dialog messages travel through a buffered channel read as
 * uiState, while state holds the current SettingsState.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.diary2.DiaryFilter
import app.diary3.DiaryCreator
import app.dispatch2.ClassSource
import app.dispatch2.MultiModeHandler
import app.dispatch2.TaskHolder
import app.navigation2.ComposeNavigator
import app.scheduling.Scheduler
import app.ui.AppEnvironment
import app.user.UserManager2
import api.model.User
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val navigator: AppEnvironment,
    private val composeNavigator: ComposeNavigator,
    val userManager: UserManager2,
    private val storage: ClassSource,
    private val syncService: Scheduler,
    private val cache: MultiModeHandler,
    private val userRepository: DiaryCreator,
    private val timer: TaskHolder
) : ViewModel() {
    /**
     * Read by the edit-profile and rename events, so it must be assigned before either arrives, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var loadedUser: User
    private val mutableState =
        MutableStateFlow<SettingsState>(SettingsState.Idle)
    val state = mutableState

    /**
     * trySend never suspends on this channel; null is a valid message, sent by CloseDialogEvent,
     * and receiveAsFlow hands each message to just one collector.
     */
    private val events = Channel<SettingsUiState?>(Channel.BUFFERED)
    val uiState = events.receiveAsFlow()

    fun onEvent(event: SettingsEvent) {
        when (event) {
            is LoadUsersEvent -> {
                viewModelScope.launch {
                    storage.classes().collect(ProfileFlowCollector(this@SettingsViewModel, 0))
                }
            }

            is NavigateBackEvent -> {
                composeNavigator.navigateUp()
            }

            is NavigateDiaryListEvent -> {
                composeNavigator.navigate("diary_list")
            }

            is NavigateMeasurementListEvent -> {
                composeNavigator.navigate("measurement_list")
            }

            is EditProfileClickedEvent -> {
                events.trySend(ShowEditProfileDialog(loadedUser, false))
            }

            is DismissDialogEvent -> {
                events.trySend(HideEditProfileDialog)
            }

            is CloseDialogEvent -> {
                events.trySend(null)
            }

            is UpdateUsername -> {
                // The dialog is shown with true before the new name is sent, and the creation
                // result is collected with the number 2, unlike 0 for the class list and 1 in
                // loadUser.
                events.trySend(ShowEditProfileDialog(loadedUser, true))
                viewModelScope.launch {
                    userRepository.createDiary(event.name)
                        .collect(ProfileFlowCollector(this@SettingsViewModel, 2))
                }
            }

            is RefreshEvent -> {
                viewModelScope.launch {
                    timer.refreshAuth()
                    // Waits half a second after the auth refresh before opening the start
                    // activity.
                    delay(500)
                    navigator.openStartActivity()
                }
            }
        }
    }


    /**
     * Suspends for as long as the combined flow runs, so callers need their own coroutine; combine
     * emits only after each flow has produced a value.
     */
    suspend fun loadUser() {
        // Both sources are combined and every combined value goes to the profile collector.
        combine(
            cache.fetchData(),
            syncService.selectedDiary(),
            DiaryFilter(3, null, 1)
        ).collect(
            ProfileFlowCollector(
                this,
                1
            )
        )
    }
}
