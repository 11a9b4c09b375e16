/*
 * Both methods first read the current user id from userManager, then pass it to the repository:
 * pin calls updateNote with the note, and loadUser calls syncNotesForUser.
 */
package account

import app.notes.model.Note
import app.user.UserManager2
import app.update.UpdateResultFlow
import notes2.NoteRepository

class UserSyncService(val repository: NoteRepository, val userManager: UserManager2) {
    suspend fun pin(note: Note): UpdateResultFlow {
        val userId = userManager.getUserId()
        return repository.updateNote(userId, note)
    }
    
    suspend fun loadUser(query: String): Any? {
        val userId = userManager.getUserId()
        return repository.syncNotesForUser(userId)
    }
}
