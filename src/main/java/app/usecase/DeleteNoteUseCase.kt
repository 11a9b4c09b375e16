package app.usecase

import notes2.NoteRepository

/** Deletes a note; the editor calls its repository's deleteNote. */
class DeleteNoteUseCase(val repository: NoteRepository)
