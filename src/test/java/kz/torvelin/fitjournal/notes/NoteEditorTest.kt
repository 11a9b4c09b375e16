/*
 * Checks the note editor's and note list's view models as built by the app's ViewModelFactory,
 * against the local table and the backend. Each instance saves a new random user and records every
 * navigator event in the navigation list. The viewModel helper passes the note id the way
 * navigation arguments would. until polls the main looper because saves and loads finish off the
 * main thread. local() reads the repository's first emission and remote() asks the backend
 * directly, so each check covers both stores.
 */
package kz.torvelin.fitjournal.notes

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import app.feature.notes.DeleteClickEvent
import app.feature.notes.NoteViewModel
import app.feature.notes.PageLoaded
import app.feature.notes.SaveNote
import app.navigationevent.Event
import builders.ViewModelGraphBuilder
import di.AppComponentImpl
import hilt.viewmodel.ViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import notes.CreateNoteCoroutine
import notes.ListNotesCoroutine
import notes.ui.NoteAction
import notes.ui.NotesUiEvent
import notes.ui.NotesViewModel
import notes.ui.PinNote
import notes.ui.RefreshAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The note editor's new, update, blank and delete branches and the note list's refresh and pin, through the view models the DI builds. */
@RunWith(AppTestRunner::class)
class NoteEditorTest {
    private val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
    private val user = java.util.UUID.randomUUID().toString()
    /**
     * One activity per instance supplies the ViewModelStore, so asking for the same class twice
     * returns the same view model.
     */
    private val activity = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
    private val notes = app.noteRepositoryProvider.get()
    private val navigation = ArrayList<Event>()

    /**
     * The user must exist before any view model loads. Idling the main looper lets the event
     * collector start before a test acts.
     */
    init {
        runBlocking { app.userManagerProvider.get().saveUser(User(user, "f", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS)) }
        CoroutineScope(Dispatchers.Main).launch { app.composeNavigatorProvider.get().events.collect { navigation.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : ViewModel> viewModel(cls: Class<T>, noteId: String? = null): T {
        // note_id goes in through DEFAULT_ARGS_KEY, where a SavedStateHandle reads it; null means
        // a new note.
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf("note_id" to noteId)) }
        return ViewModelProvider.create(activity.viewModelStore, ViewModelFactory(ViewModelGraphBuilder(activity), 0), extras)[cls]
    }

    /**
     * Up to 300 rounds 10 ms apart, about three seconds, draining the main looper before each
     * check.
     */
    private fun until(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun local() = runBlocking { notes.observeNotesForUser(user).first().map { it.text } }
    private fun remote() = runBlocking { ListNotesCoroutine(user).single().map { it.text } }

    @Test
    fun newTextIsAddedAndTheEditorLeaves() {
        val editor = viewModel(NoteViewModel::class.java)
        // A new note starts in the default PageLoaded, with no id or text.
        assertEquals(PageLoaded(), editor.state.value)
        editor.onEvent(SaveNote("Squats 5x5 felt heavy"))
        until { navigation.isNotEmpty() }
        assertEquals(listOf("Squats 5x5 felt heavy"), local())
        assertEquals(listOf("Squats 5x5 felt heavy"), remote())
        // After a save, the editor navigates up exactly once.
        assertTrue(navigation.single() is Event.NavigateUp)
    }

    @Test
    fun blankTextLeavesWithoutSaving() {
        // Text made only of whitespace counts as blank: the editor still leaves, but nothing is
        // written to either store.
        viewModel(NoteViewModel::class.java).onEvent(SaveNote("  \n "))
        until { navigation.isNotEmpty() }
        assertEquals(emptyList<String>(), local())
        assertEquals(emptyList<String>(), remote())
    }

    @Test
    fun openedNoteIsUpdatedThenDeleted() {
        val id = runBlocking { notes.createNote(user, "Squats 5x5").single().id!! }
        val editor = viewModel(NoteViewModel::class.java, id)
        // Loading is done once the state holds the id, the stored text and isPinned false.
        until { editor.state.value == PageLoaded(id, "Squats 5x5", false) }

        editor.onEvent(SaveNote("Squats 6x5"))
        until { navigation.isNotEmpty() }
        assertEquals(listOf("Squats 6x5"), local())
        assertEquals(listOf("Squats 6x5"), remote())

        editor.onEvent(DeleteClickEvent.INSTANCE)
        // Two events, because the update above already navigated once.
        until { navigation.size == 2 }
        assertEquals(emptyList<String>(), local())
        assertEquals(emptyList<String>(), remote())
    }

    @Test
    fun listRefreshesFromTheBackendAndPinsANote() {
        val list = viewModel(NotesViewModel::class.java)
        // This PageLoaded is the list's own state type, not the editor's.
        until { list.state.value is notes.ui.PageLoaded }
        assertEquals(emptyList<Any>(), (list.state.value as notes.ui.PageLoaded).notes)

        // a note saved on the backend only (from another device) shows after a refresh
        runBlocking { CreateNoteCoroutine(user, "Bench 80 kg", false).single() }
        list.onAction(RefreshAction)
        until { (list.state.value as notes.ui.PageLoaded).notes.map { it.text } == listOf("Bench 80 kg") }

        val events = ArrayList<NotesUiEvent>()
        // Collected only from here on, so the events list can hold nothing from before the pin.
        CoroutineScope(Dispatchers.Main).launch { list.events.collect { events.add(it) } }
        list.onAction(PinNote((list.state.value as notes.ui.PageLoaded).notes.single()) as NoteAction)
        until { events.isNotEmpty() }
        // Pinning emits exactly one PinIcon event.
        assertEquals(listOf(NotesUiEvent.PinIcon), events)
        until { (list.state.value as notes.ui.PageLoaded).notes.single().isPinned }
    }
}
