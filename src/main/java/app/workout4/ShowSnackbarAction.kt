/*
 * Suspend block meant to be launched in a coroutine scope; the scope argument itself is unused.
 */
package app.workout4

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope

/** Shows [message] in the scaffold's snackbar. */
class ShowSnackbarAction(
    private val scaffoldState: ScaffoldState,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed or the coroutine is cancelled.
        scaffoldState.snackbarHostState.showSnackbar(message)
    }
}
