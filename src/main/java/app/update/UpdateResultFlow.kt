package app.update

import app.notes.model.Note
import com.amplifyframework.datastore.generated.model.AWSNote
import com.sun.jna.Y_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.toKotlinLocalDateTime
import notes2.NoteRepository

/**
 * Once the backend has updated [note] (on [upstream]), its text and pin are written to [repository]'s
 * local row with the backend's update time, and the stored note is emitted; [kind] 1 is the note update.
 */
class UpdateResultFlow(
    private val upstream: Flow<AWSNote>,
    private val repository: NoteRepository,
    private val note: Note,
    private val kind: Int,
) : Flow<Note> {
    override suspend fun collect(collector: FlowCollector<Note>) {
        upstream.collect { updated ->
            val updatedAt = Y_2.L(updated.updatedAt.toDate()).toKotlinLocalDateTime()
            collector.emit(repository.localDataSource.updateNote(note.id!!, note.text, note.isPinned, updatedAt))
        }
    }
}
