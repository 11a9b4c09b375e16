package app.remoteconfig

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.ClassSource
import app.navigation2.ComposeNavigator
import app.user.UserManager2
import app.ui.AppEnvironment
import app.config.RemoteConfigHolder
import locale.CountrySource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RemoteConfigViewModel(
    val settings: AppEnvironment,
    val composeNavigator: ComposeNavigator,
    val userManager: UserManager2,
    val primaryConfig: RemoteConfigHolder,
    val secondaryConfig: RemoteConfigHolder,
    val throttle: ClassSource,
    val stateHolder: StateHolder,
    val flowSource: ClassSource,
    val countrySource: CountrySource,
    val waitHelper: ClassSource,
    val stateHolder2: StateHolder
) : ViewModel() {
    /**
     * Starts in LoadingState; typed Any, so any value can be stored.
     */
    private val _state = MutableStateFlow<Any>(LoadingState)
    val state: MutableStateFlow<Any> = _state
    /**
     * The buffer lets events queue without suspending the sender; each event reaches one
     * collector.
     */
    val eventChannel = Channel<Any>(Channel.BUFFERED)
    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()

    init {
        // Config setup starts on creation and is cancelled when viewModelScope is.
        viewModelScope.launch {
            applyDefaults(this@RemoteConfigViewModel)
        }
    }

    /**
     * Runs the version check; the state stays as it is, and an update asks through a
     * VersionObserver event.
     */
    suspend fun versionCheck(): Any {
        VersionCheckCoroutine(this, null).invoke(viewModelScope, null)
        return state.value
    }
}

/** The gate has not decided yet. */
object LoadingState

/** Remote Config's disable_app switch is on. */
object DisabledState

/** The subscription rules let the app go on. */
object EnabledState

/** Asks the user to update the app. */
class VersionObserver

/** Holds one source for the view model; value is read back with a cast. */
class StateHolder(val value: Any?)

/** No rule stops the user: the app goes on. */
suspend fun onSubscriptionEnabled(viewModel: RemoteConfigViewModel) {
    viewModel.state.value = EnabledState
}
