/*
 * Goes through StartActivity to MainActivity's drawer and works the Notebook screen with
 * ScreenDriver. Notes are seeded through the repository, or on the backend only, before or after
 * the screen opens. until drains the main looper and settles Compose in a tight loop, with no
 * sleep, and fails with the outline after 300 rounds. Each test checks both what is shown and what
 * the repository holds afterwards.
 */
package kz.torvelin.fitjournal.notes

import kz.torvelin.fitjournal.subscribe
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import di.AppComponentImpl
import diary.Diary
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.activity.MainActivity
import kz.torvelin.fitjournal.activity.StartActivity
import notes.CreateNoteCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** From MainActivity's drawer, the Notebook lists the signed-in user's notes, pins one, and its editor adds and changes one. */
@RunWith(AppTestRunner::class)
class NotebookTest {
    private val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
    private val notes = app.noteRepositoryProvider.get()
    private val user = java.util.UUID.randomUUID().toString()

    /** The app's start with a signed-in user goes on to MainActivity; its drawer opens the Notebook. */
    private fun openNotebook() {
        runBlocking {
            app.userManagerProvider.get().saveUser(User(user, "f", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
            app.userManagerProvider.get().saveDiary(Diary("d", "Personal", null, true))
        }
        subscribe()
        // StartActivity runs with the saved user; the looper is advanced two seconds so any
        // delayed step can run.
        Robolectric.buildActivity(StartActivity::class.java).setup()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        var next: Intent? = null
        // Waits until StartActivity has started its next activity and keeps that intent, so
        // MainActivity is built with the same extras.
        until { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        ScreenDriver.click("Menu")
        ScreenDriver.click("Notebook")
    }

    @Test
    fun notebookListsTheNotesAndPinsOne() {
        // Created before the screen opens, so the first load already shows it.
        runBlocking { notes.createNote(user, "Squats 5x5 felt heavy").single() }
        openNotebook()
        until { "Squats 5x5 felt heavy" in ScreenDriver.texts() }

        ScreenDriver.click("Pin note")
        until { "Note pinned" in ScreenDriver.texts() }
        // The pin is also written to the repository, not only shown on screen.
        assertTrue(runBlocking { notes.observeNotesForUser(user).first().single().isPinned })
    }

    @Test
    fun pullingTheListBringsANoteThatOnlyTheBackendHas() {
        runBlocking { notes.createNote(user, "Squats 5x5 felt heavy").single() }
        openNotebook()
        until { "Squats 5x5 felt heavy" in ScreenDriver.texts() }
        // Written only to the backend after the list has loaded, so only the pull can show it.
        runBlocking { CreateNoteCoroutine(user, "Deadlift 140 kg", false).single() }

        ScreenDriver.refresh()
        until { "Deadlift 140 kg" in ScreenDriver.texts() }
    }

    @Test
    fun editorAddsAndChangesANoteAndLeavesBlankTextUnsaved() {
        openNotebook()
        ScreenDriver.click("Add note")
        until { "Save" in ScreenDriver.texts() }
        // The empty editor field is targeted by an empty label; pressing back saves the text and
        // returns to the list.
        ScreenDriver.type("", "Squats 5x5 felt heavy")
        ScreenDriver.back()
        until { ScreenDriver.texts().containsAll(listOf("Add note", "Squats 5x5 felt heavy")) }

        ScreenDriver.click("Squats 5x5 felt heavy")
        until { "Delete note" in ScreenDriver.texts() }
        // The editor field is found by its current text and its content replaced.
        ScreenDriver.type("Squats 5x5 felt heavy", "Squats 6x5")
        ScreenDriver.back()
        until { ScreenDriver.texts().containsAll(listOf("Add note", "Squats 6x5")) }

        // A new note opened and left empty is not saved, so the repository still holds one note.
        ScreenDriver.click("Add note")
        until { "Save" in ScreenDriver.texts() }
        ScreenDriver.back()
        until { "Add note" in ScreenDriver.texts() }
        assertEquals(listOf("Squats 6x5"), runBlocking { notes.observeNotesForUser(user).first().map { it.text } })
    }

    /**
     * Unlike NoteEditorTest's until, it never sleeps; each of the 300 rounds drains the looper and
     * settles Compose before checking.
     */
    private fun until(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            ScreenDriver.settle()
            if (condition()) return
        }
        throw AssertionError("timed out on:\n" + ScreenDriver.outline())
    }
}
