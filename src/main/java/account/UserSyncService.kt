package account

import app.notes.model.Note
import app.user.UserManager2
import notes2.NoteRepository

class UserSyncService(val repository: NoteRepository, val userManager: UserManager2) {
    suspend fun syncUser(note: Note): Any? {
        val userId = userManager.getUserId()
        return repository.updateNote(userId, note)
    }
    
    suspend fun loadUser(query: String): Any? {
        val userId = userManager.getUserId()
        return repository.fetchNotes(userId, query)
    }
}
