package app.domain

import app.notes.model.Note
import app.user.UserManager2
import notes2.NoteRepository

/** Adds and updates the signed-in user's notes through the notes repository. */
class NoteUseCase(val repository: NoteRepository, val userManager: UserManager2) {
    suspend fun addNote(text: String) = repository.createNote(userManager.getUserId(), text)

    suspend fun updateNote(note: Note) = repository.updateNote(userManager.getUserId(), note)
}
