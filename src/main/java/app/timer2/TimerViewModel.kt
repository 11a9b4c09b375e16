/*
 * Backs the timer settings screen. On creation it loads the stored timer configuration into a
 * state flow. startTimer saves a new configuration and then navigates back.
 */
package app.timer2

import app.navigation2.ComposeNavigator
import app.session.SessionTimer
import app.timer2.config.TimerConfig
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking

@HiltViewModel
class TimerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val composeNavigator: ComposeNavigator,
    val workoutTimerManager: SessionTimer
) : ViewModel() {
    private val _uiState: MutableStateFlow<ViewState>

    init {
        // Blocks until the stored timer configuration has been loaded
        val timerConfig = runBlocking(EmptyCoroutineContext) { workoutTimerManager.repository.getTimerConfig() }
        _uiState = MutableStateFlow(ViewState(timerConfig))
    }

    /**
     * This is the read-only view of the state. The state is set only in init, and startTimer does
     * not change it.
     */
    val uiState: StateFlow<ViewState> get() = _uiState

    suspend fun startTimer(timerConfig: TimerConfig) {
        // saveTimerConfig suspends and must finish before navigateUp is reached.
        workoutTimerManager.saveTimerConfig(timerConfig)
        composeNavigator.navigateUp()
    }
}
