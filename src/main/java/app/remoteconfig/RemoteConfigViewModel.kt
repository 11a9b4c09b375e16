package app.remoteconfig

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core2.ServiceHolder
import app.dispatch.MultiHandler
import app.dispatch2.ClassSource
import app.navigation2.ComposeNavigator
import app.user.UserManager2
import app.ui.AppEnvironment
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
    val flowSource: ServiceHolder,
    val flagsStore: MultiHandler,
    val waitHelper: ClassSource,
    val stateHolder2: StateHolder
) : ViewModel() {
    /**
     * Starts in LoadingState; typed Any, so any value can be stored.
     */
    private val _state = MutableStateFlow<Any>(LoadingState)
    val stateFlow: MutableStateFlow<Any> = _state
    /**
     * The buffer lets events queue without suspending the sender; each event reaches one
     * collector.
     */
    private val _events = Channel<Any>(Channel.BUFFERED)
    val eventFlow: Flow<Any> = _events.receiveAsFlow()

    init {
        // Config setup starts on creation and is cancelled when viewModelScope is.
        viewModelScope.launch {
            applyDefaults(this@RemoteConfigViewModel)
        }
    }
}
