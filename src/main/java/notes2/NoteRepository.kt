/*
 * Stores notes remotely and mirrors them in a local SQL source. Each write or sync builds a remote
 * flow shifted to Dispatchers.IO and wraps it together with this repository, so the wrapper can
 * reach localDataSource. Reads come directly from the local source.
 */
package notes2

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import datastore.DataStoreManager as DataStoreConfig
import app.db.queries.NoteCreator
import app.db.queries.NoteQuery
import app.mapping.MappingFlow
import app.notes.domain.NoteGateway
import app.notes.model.Note
import app.sync.MappedFlow
import app.update.UpdateResultFlow
import app.wrappers.FunctionWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import notes.CreateNoteCoroutine
import notes.DeleteNoteCoroutine
import notes.ListNotesCoroutine
import notes.UpdateNoteCoroutine
import notes3.NotesRepository

class NoteRepository(
  val localDataSource: NotesRepository,
  dataStoreConfig: DataStoreConfig
) : NoteGateway {

  /**
   * Creates a new note
   */
  suspend fun createNote(userId: String, text: String): MappedFlow {
    val remote = CreateNoteCoroutine(userId, text, false).flowOn(Dispatchers.IO)
    return MappedFlow(remote, this, 7)
  }

  /**
   * Deletes a note
   */
  suspend fun deleteNote(uuid: String): NoteSyncFlow {
    val remote = DeleteNoteCoroutine(uuid).flowOn(Dispatchers.IO)
    // This is the same wrapper type that syncNotesForUser uses. Here it gets a note uuid and 0;
    // that function passes a user id and 1.
    return NoteSyncFlow(remote, this, uuid, 0)
  }

  /**
   * Observes the locally stored notes of a specific user
   */
  fun observeNotesForUser(userId: String): MappingFlow {
    val queries = localDataSource.dao
    val mapper = NoteCreator(1)
    // Each row is mapped through NoteCreator. The query flow emits again whenever the notes table
    // is notified, for example after the local deletes done while syncing.
    val queryFlow = NoteQuery(queries, userId, FunctionWrapper(mapper, 29), 0.toByte()).asFlow()
    // Re-runs the query on IO at every notification and emits the whole list each time.
    val listFlow = queryFlow.mapToList(Dispatchers.IO)
    return MappingFlow(listFlow, 1)
  }

  /**
   * The locally stored note with this uuid, emitted once
   */
  fun getNote(uuid: String) = flow { emit(localDataSource.getNote(uuid)) }

  /**
   * Unlike deleteNote, the wrapper gets the user id and 1.
   */
  suspend fun syncNotesForUser(userId: String): NoteSyncFlow {
    val remote = ListNotesCoroutine(userId).flowOn(Dispatchers.IO)
    return NoteSyncFlow(remote, this, userId, 1)
  }

  /**
   * Updates an existing note
   */
  suspend fun updateNote(userId: String, note: Note): UpdateResultFlow {
    val noteId = note.id
    // The !! throws NullPointerException before any flow exists if the note has no id, so only
    // notes with an id can be updated.
    val remote = UpdateNoteCoroutine(userId, note.text, note.isPinned, noteId!!).flowOn(Dispatchers.IO)
    return UpdateResultFlow(remote, this, note, 1)
  }
}
