package notes2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The backend's answer on [upstream] applied to [repository]'s local table by a [NoteReplaceEmitter]
 * of the same [mode]: 0 deletes the note [targetId], 1 replaces the notes of the user [targetId].
 */
class NoteSyncFlow(
    private val upstream: Flow<Any?>,
    private val repository: NoteRepository,
    private val targetId: String,
    private val mode: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(NoteReplaceEmitter(collector, repository, targetId, mode))
    }
}
