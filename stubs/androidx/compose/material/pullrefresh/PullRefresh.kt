// Stand-in for Jetpack Compose Material's pull-to-refresh: the state keeps the refresh action; the indicator shows while refreshing.
package androidx.compose.material.pullrefresh

import androidx.compose.material3.node
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

class PullRefreshState(val onRefresh: () -> Unit)

@Composable
fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState {
    val current = rememberUpdatedState(onRefresh)
    return remember { PullRefreshState { current.value() } }
}

/** There is no pull gesture here: the modifier changes nothing. */
fun Modifier.pullRefresh(state: PullRefreshState, enabled: Boolean = true): Modifier = this

@Composable
fun PullRefreshIndicator(refreshing: Boolean, state: PullRefreshState, modifier: Modifier = Modifier) {
    if (refreshing) node(currentComposer, "Progress", modifier) { extra = "(refreshing)" }
}
