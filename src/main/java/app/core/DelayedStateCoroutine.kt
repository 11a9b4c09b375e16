package app.core

import androidx.compose.runtime.MutableState
import diary.Diary
import kotlinx.coroutines.delay

// Hides the list first and reports the picked diary after a short delay.
internal suspend fun DelayedStateCoroutine(
    onDone: (Diary) -> Unit,
    item: Diary,
    visibleState: MutableState<Boolean>,
) {
    visibleState.value = false
    // Hiding first and pausing 120 ms lets the collapse start before onDone runs.
    delay(120)
    onDone(item)
}
