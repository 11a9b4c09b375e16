/*
 * Receives each remote result, applies it to the repository's local SQL notes table, and only then
 * emits downstream. Downstream therefore sees a value only after the local writes have finished.
 * Mode 0 treats targetId as a note uuid. Any other mode treats targetId as a user id.
 */
package notes2

import app.notes.model.Note
import com.amplifyframework.datastore.generated.model.AWSNote
import com.sun.jna.Y_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.toKotlinLocalDateTime

/**
 * Mode 0 deletes the stored note whose uuid is [targetId] and emits `true`.
 * Any other mode replaces the stored notes of the user [targetId] with the received
 * list of [AWSNote]s and emits them as [Note]s.
 */
class NoteReplaceEmitter(
  private val downstream: FlowCollector<Any?>,
  private val repository: NoteRepository,
  private val targetId: String,
  private val mode: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        // The cast only checks the type. The Boolean's value is ignored, and true is emitted
        // either way.
        value as Boolean
        val uuid = targetId
        val queries = repository.localDataSource.dao
        // SQLDelight receives a statement identifier with the SQL and one bound parameter. The
        // same identifier then goes to notifyQueries, so listening query flows over the notes
        // table re-run.
        queries.sqlDriver.execute(-280276289, "DELETE FROM notes\nWHERE uuid = ?", 1) { bindString(0, uuid) }
        queries.notifyQueries({ emit -> emit("notes") }, -280276289)
        downstream.emit(true)
      }
      else -> {
        val awsNotes = value as List<AWSNote>
        val dataSource = repository.localDataSource
        val userId = targetId
        val queries = dataSource.dao
        // The local notes are replaced, not merged. Every row for the user is deleted first, so
        // notes missing remotely vanish locally. An empty list leaves the user with no local
        // notes.
        queries.sqlDriver.execute(-914739447, "DELETE FROM notes\nWHERE userId = ?", 1) { bindString(0, userId) }
        queries.notifyQueries({ emit -> emit("notes") }, -914739447)

        // The rows are inserted one by one with no enclosing transaction, so rows inserted before
        // a failure remain.
        for (awsNote in awsNotes) {
          val id: String = awsNote.id
          val noteUserId: String = awsNote.userId
          val text: String = awsNote.text
          val isPinned: Boolean = awsNote.isPinned
          // Stored rows use the Y_2.L result converted to a kotlinx LocalDateTime. The emitted
          // Note keeps the Y_2.L result without that conversion.
          val createdAt = Y_2.L(awsNote.createdAt.toDate()).toKotlinLocalDateTime()
          val updatedAt = Y_2.L(awsNote.updatedAt.toDate()).toKotlinLocalDateTime()
          dataSource.insertNote(id, noteUserId, text, isPinned, createdAt, updatedAt)
        }

        // The emitted list is rebuilt from the same AWSNote values rather than read back from the
        // database.
        val notes = awsNotes.map { awsNote ->
          val id: String = awsNote.id
          val noteUserId: String = awsNote.userId
          val text: String = awsNote.text
          val isPinned: Boolean = awsNote.isPinned
          val createdAt = Y_2.L(awsNote.createdAt.toDate())
          val updatedAt = Y_2.L(awsNote.updatedAt.toDate())
          Note(id, noteUserId, text, isPinned, createdAt, updatedAt)
        }

        downstream.emit(notes)
      }
    }
  }
}
