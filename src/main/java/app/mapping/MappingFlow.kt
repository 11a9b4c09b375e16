package app.mapping

import app.db.queries.Notes
import app.notes.model.Note
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import notemapping.toNoteResult

/** The lists of stored notes rows of [upstream], each row as the app's [Note]; [kind] 1 is the notes table. */
class MappingFlow(private val upstream: Flow<List<Any>>, private val kind: Int) : Flow<List<Note>> {
    override suspend fun collect(collector: FlowCollector<List<Note>>) {
        upstream.collect { rows -> collector.emit(rows.map { (it as Notes).toNoteResult() }) }
    }
}
