package app.sync

import app.notes.model.Note
import com.amplifyframework.datastore.generated.model.AWSNote
import com.sun.jna.Y_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.toKotlinLocalDateTime
import notes2.NoteRepository

/**
 * Each note the backend answers on [upstream], stored in [repository]'s local table and emitted as
 * stored (TaggedCollector tag 13's work); [kind] 7 is the note create.
 */
class MappedFlow(private val upstream: Flow<AWSNote>, private val repository: NoteRepository, private val kind: Int) :
    Flow<Note> {
    override suspend fun collect(collector: FlowCollector<Note>) {
        upstream.collect { note ->
            val createdAt = Y_2.L(note.createdAt.toDate()).toKotlinLocalDateTime()
            val updatedAt = Y_2.L(note.updatedAt.toDate()).toKotlinLocalDateTime()
            collector.emit(
                repository.localDataSource.insertNote(note.id, note.userId, note.text, note.isPinned, createdAt, updatedAt)
            )
        }
    }
}
