/*
 * Checks NoteRepository against the backend and the local table for a random user. The repository
 * is built directly from a NotesRepository wrapped around the DAO the DI provides, plus the data
 * store. local() and remote() both reduce notes to text and pinned flag, so the two stores can be
 * compared directly. After each repository call, both stores are checked.
 */
package kz.torvelin.fitjournal.notes

import app.notes.model.Note
import di.AppComponentImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import notes.ListNotesCoroutine
import notes2.NoteRepository
import notes3.NotesRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** A note created, updated and deleted through the repository, on the backend and in the local table. */
@RunWith(AppTestRunner::class)
class NoteRepositoryTest {
    private val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
    /**
     * Its local side wraps the DAO from bodyMeasurementDaoProvider, the same one the app is given.
     */
    private val repository = NoteRepository(NotesRepository(app.bodyMeasurementDaoProvider.get()), app.dataStoreManagerProvider.get())

    private val user = java.util.UUID.randomUUID().toString()

    private suspend fun local() = repository.observeNotesForUser(user).first().map { it.text to it.isPinned }
    private suspend fun remote() = ListNotesCoroutine(user).single().map { it.text to it.isPinned }

    @Test
    fun noteIsCreatedUpdatedAndDeletedLocallyAndOnTheBackend() = runBlocking {
        val created = repository.createNote(user, "Squats 5x5").single()
        assertEquals(listOf("Squats 5x5" to false), local())
        assertEquals(listOf("Squats 5x5" to false), remote())

        val updated = repository.updateNote(user, created.copy(text = "Squats 6x5", isPinned = true)).single()
        // An update keeps the note's id instead of creating a new note.
        assertEquals(created.id, updated.id)
        assertEquals(listOf("Squats 6x5" to true), local())
        assertEquals(listOf("Squats 6x5" to true), remote())

        // The delete emits true once it has been done.
        assertEquals(true, repository.deleteNote(created.id!!).single())
        assertEquals(emptyList<Any>(), local())
        assertEquals(emptyList<Any>(), remote())
    }

    @Test
    fun syncReplacesTheUsersLocalNotesWithTheBackendsOnes() = runBlocking {
        repository.createNote(user, "kept").single()
        // A row with id "gone" exists only locally, so the backend knows nothing about it.
        repository.localDataSource.insertNote("gone", user, "only local", false, kotlinx.datetime.LocalDateTime(2024, 1, 1, 0, 0), kotlinx.datetime.LocalDateTime(2024, 1, 1, 0, 0))

        // The sync emits the backend's list; afterwards the local "only local" row is gone and
        // only "kept" is left.
        val synced = repository.syncNotesForUser(user).single() as List<Note>
        assertEquals(listOf("kept"), synced.map { it.text })
        assertEquals(listOf("kept" to false), local())
    }
}
