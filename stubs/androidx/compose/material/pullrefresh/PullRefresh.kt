// Stand-in for Jetpack Compose Material's pull-to-refresh: the state keeps the refresh action, which the modifier hands to the
// node; the indicator shows while refreshing.
package androidx.compose.material.pullrefresh

import androidx.compose.material3.node
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.RefreshElement

class PullRefreshState(val onRefresh: () -> Unit)

@Composable
fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState {
    val current = rememberUpdatedState(onRefresh)
    return remember { PullRefreshState { current.value() } }
}

/** The pull is a step of the screen driver: the outline marks the node, and ScreenDriver.refresh runs the state's action. */
fun Modifier.pullRefresh(state: PullRefreshState, enabled: Boolean = true): Modifier = if (enabled) then(RefreshElement(state.onRefresh)) else this

@Composable
fun PullRefreshIndicator(refreshing: Boolean, state: PullRefreshState, modifier: Modifier = Modifier) {
    if (refreshing) node(currentComposer, "Progress", modifier) { extra = "(refreshing)" }
}
