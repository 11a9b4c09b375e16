package app.timer2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.timer2.config.TimerConfig
import kotlinx.coroutines.launch
import kz.torvelin.fitjournal.R

/** workout_timer: the seconds left (or the configured duration at rest), the duration, auto-start and Start. */
@Composable
fun TimerScreen(viewModel: TimerViewModel) {
    val config = viewModel.uiState.value.timerConfig
    val timer by viewModel.workoutTimerManager.state.collectAsState()
    var seconds by remember { mutableStateOf(config.uiInitialTimerDurationInSeconds.toString()) }
    var autoStart by remember { mutableStateOf(config.uiAutoStartNextTimer) }
    val scope = rememberCoroutineScope()
    Column {
        Text(stringResource(R.string.timer_seconds_left, timer.seconds))
        TextField(seconds, { seconds = it }, label = { Text(stringResource(R.string.timer_duration)) })
        Row(Modifier.clickable { autoStart = !autoStart }) {
            Text(stringResource(R.string.timer_auto_start))
            Switch(autoStart, { autoStart = it })
        }
        Button(onClick = {
            seconds.toIntOrNull()?.let { scope.launch { viewModel.startTimer(TimerConfig(it, autoStart)) } }
        }) { Text(stringResource(R.string.timer_start)) }
    }
}
