package kz.torvelin.fitjournal.notes

import android.os.Looper
import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import di.AppComponentImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J6: from MainActivity the drawer's Notebook lists the signed-in user's notes and pins one. */
@RunWith(AppTestRunner::class)
class NotebookTest {
    @Test
    fun notebookListsTheNotesAndPinsOne() {
        val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
        val notes = app.noteRepositoryProvider.get()
        val user = java.util.UUID.randomUUID().toString()
        runBlocking {
            app.userManagerProvider.get().saveUser(User(user, "f", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
            notes.createNote(user, "Squats 5x5 felt heavy").single()
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ScreenDriver.click("Menu")
        ScreenDriver.click("Notebook")
        until { "Squats 5x5 felt heavy" in ScreenDriver.texts() }

        ScreenDriver.click("Pin note")
        until { "Note pinned" in ScreenDriver.texts() }
        assertTrue(runBlocking { notes.observeNotesForUser(user).first().single().isPinned })
    }

    private fun until(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            ScreenDriver.settle()
            if (condition()) return
        }
        throw AssertionError("timed out on:\n" + ScreenDriver.outline())
    }
}
