/*
 * Suspend callback that shows its note id as a snackbar message through the scaffold state,
 * ignoring its scope argument.
 */
package notes.ui

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope

public class NoteIdSuspendCall(
    private val repository: ScaffoldState,
    private val noteId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        repository.snackbarHostState.showSnackbar(noteId)
    }
}
