// Stand-in for androidx.activity:activity-compose's BackHandler: while composed and enabled, back calls onBack instead of going back.
package androidx.activity.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/** One composed BackHandler. */
class BackHandlerEntry {
    var enabled = true
    var onBack: () -> Unit = {}
}

/** The composed back handlers, latest last: a back press goes to the latest enabled one, as the dispatcher does. */
object BackHandlers {
    private val active = ArrayList<BackHandlerEntry>()

    fun add(entry: BackHandlerEntry) { active.add(entry) }
    fun remove(entry: BackHandlerEntry) { active.remove(entry) }

    /** Calls the latest enabled handler; false when there is none. */
    fun handle(): Boolean {
        val entry = active.lastOrNull { it.enabled } ?: return false
        entry.onBack()
        return true
    }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val current = rememberUpdatedState(onBack)
    val entry = remember { BackHandlerEntry() }
    entry.enabled = enabled
    entry.onBack = { current.value() }
    DisposableEffect(entry) {
        BackHandlers.add(entry)
        onDispose { BackHandlers.remove(entry) }
    }
}
