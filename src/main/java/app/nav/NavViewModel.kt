package app.nav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation2.ComposeNavigator
import app.source.SettingsSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NavViewModel(
    val savedStateHandle: SavedStateHandle,
    val composeNavigator: ComposeNavigator,
    val source: SettingsSource
) : ViewModel() {
    val mutableState = MutableStateFlow<CoroutineState>(CoroutineState.Initial)
    /**
     * Read-only view of mutableState, which always starts as Initial.
     */
    val state: StateFlow<CoroutineState> = mutableState

    init {
        // Collection runs in viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch { NavStateCollector(this@NavViewModel).run() }
    }
}
