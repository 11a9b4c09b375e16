package app.session

import app.dispatch.MultiHandler
import app.timer.TimerConfigRepository
import app.timer.TimerState
import app.timer.model.TimerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The rest timer (one for the app): its state is the configured duration while at rest and the
 * seconds left while a countdown runs. A countdown still running when the app last stopped resumes
 * when this is created.
 */
class SessionTimer(
    val repository: TimerConfigRepository,
    val timerScheduler: MultiHandler,
    private val scope: CoroutineScope,
) {
    val state = MutableStateFlow(TimerState(TimerConfig.DEFAULT.uiInitialTimerDurationInSeconds))

    var countdownJob: Job? = null

    init {
        scope.launch { TimerCheck(this@SessionTimer).run() }
    }

    suspend fun loadDuration(): Int = repository.getTimerConfig().uiInitialTimerDurationInSeconds

    fun startCountdown(seconds: Int) {
        countdownJob?.cancel()
        countdownJob = scope.launch { SessionSync(this@SessionTimer, seconds).run() }
    }

    /** Stores the configuration and starts a countdown of its duration. */
    suspend fun saveTimerConfig(timerConfig: TimerConfig) {
        repository.saveTimerConfig(timerConfig)
        startCountdown(timerConfig.uiInitialTimerDurationInSeconds)
    }
}
