/*
 * Tests the Settings screen of MainActivity through the composed UI. Before each test,
 * openSettings signs a user up through the auth controller, calls subscribe(), and opens the
 * drawer on Settings. ScreenDriver clicks and types by visible text. Each action is followed by
 * settle, so view model and DataStore work has finished before anything is asserted. Results are
 * checked in three places: the profile read through PreferencesMapper, activities started on the
 * shadow application, and requests that a local HTTP server receives on /feedback.
 */
package kz.torvelin.fitjournal.settings

import kz.torvelin.fitjournal.subscribe
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import com.sun.net.httpserver.HttpServer
import credentials.Credentials
import di.AppComponentImpl
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.activity.MainActivity
import kz.torvelin.fitjournal.activity.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesMapper

/** MainActivity's Settings drawer entry, for a user signed up through the app's own code. */
@RunWith(AppTestRunner::class)
class SettingsJobsTest {
    /**
     * These are getters, so each access reads the current application, component and a new mapper.
     */
    private val application get() = RuntimeEnvironment.getApplication() as FitJournalApplication
    private val app get() = application.generatedComponent() as AppComponentImpl
    private val preferences get() = PreferencesMapper(app.dataStoreManagerProvider.get())

    @Before
    fun openSettings() {
        // signUp finishes before the activity is built, so MainActivity starts with a signed-in
        // user.
        runBlocking { app.authControllerProvider.get().signUp(null, "FJ User", Credentials("uid-settings")) }
        subscribe()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The screen is settled before the first click so that the Menu button has been composed.
        settle()
        click("Menu")
        click("Settings")
    }

    /** Runs the main looper (view models, DataStore replies) and the UI until both are quiet, as the start command does. */
    private fun settle() {
        // Counts passes in a row that found the looper already idle. Five such passes end the
        // loop, and any pass with pending work resets the count to zero; for example, idle, idle,
        // busy leaves it at 0.
        var quiet = 0
        while (quiet < 5) {
            val looper = shadowOf(Looper.getMainLooper())
            quiet = if (looper.isIdle) quiet + 1 else 0
            // idle() runs whatever is queued even after an idle check, so work posted between the
            // check and this call is not left behind.
            looper.idle()
            ScreenDriver.settle()
            // The short sleep lets work on other threads post back to the main looper before the
            // next check.
            Thread.sleep(10)
        }
    }

    private fun click(text: String) {
        ScreenDriver.click(text)
        settle()
    }

    private fun type(field: String, value: String) {
        ScreenDriver.type(field, value)
        settle()
    }

    /**
     * Blocks for the stored profile; it reads null once the account is deleted, as the last test
     * expects.
     */
    private fun stored() = runBlocking { preferences.readUserProfile() }

    /**
     * Each call takes the next recorded started activity, so consecutive calls see consecutive
     * intents.
     */
    private fun nextIntent(): Intent? = shadowOf(application).nextStartedActivity

    @Test
    fun settingsListsItsRowsAndAReportReachesTheReceiver() {
        // The texts are read once, right after openSettings has settled on the Settings screen.
        val texts = ScreenDriver.texts()
        for (row in listOf("Main", "Language", "Measurement system", "Additional", "Share the app", "Rate the app", "Report a problem",
                "Delete account", "About the app")) assertTrue(row, row in texts)

        // Binds a fixed local port. The finally block stops the server so that a later test can
        // bind the same port again.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 8765), 0)
        val received = ArrayList<String>()
        server.createContext("/feedback") { exchange ->
            received.add(URLDecoder.decode(exchange.requestBody.readBytes().decodeToString(), "UTF-8"))
            // Status 204 with length -1 sends back no response body.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            click("Report a problem")
            type("Email", "alex@example.com")
            // an empty message is refused: Send stays off
            assertTrue(ScreenDriver.outline(), ScreenDriver.outline().contains("Button \"Send\" (disabled)"))
            type("Message", "The timer stops")
            click("Send")
            // An extra settle after Send lets the request reach the server before it is stopped.
            settle()
        } finally {
            server.stop(0)
        }
        // Exactly one request arrives, with the email field first and the message second.
        assertEquals(listOf("email=alex@example.com&message=The timer stops"), received)
    }

    @Test
    fun aReportTheReceiverRefusesLeavesSettingsOpen() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 8765), 0)
        server.createContext("/feedback") { exchange ->
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        // On a device an exception that leaves a view model's coroutine ends the app.
        val crashes = ArrayList<Throwable>()
        // The thread's previous handler is saved and restored in finally, so later tests run with
        // it.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Any exception that reaches this thread uncaught is collected here instead of ending the
        // test run.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            click("Report a problem")
            type("Email", "alex@example.com")
            type("Message", "The timer stops")
            click("Send")
            settle()
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
            server.stop(0)
        }
        // No collected crash, and the Report a problem text still shown, mean the refused send was
        // handled in place.
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(ScreenDriver.outline(), "Report a problem" in ScreenDriver.texts())
    }

    @Test
    fun profileRenamesTheUserToANameOfAtLeastTwoCharacters() {
        // Goes straight to the profile route instead of through a Settings row.
        app.composeNavigatorProvider.get().navigate("profile")
        settle()
        assertTrue(ScreenDriver.outline(), ScreenDriver.texts().containsAll(listOf("FJ User", "Selected diary: Personal diary", "Diaries: 1")))

        click("Edit name")
        // A single letter padded with spaces is refused and the stored name stays unchanged, so
        // the padding does not count towards the two-character minimum.
        type("Name", " A ")
        click("OK")
        assertEquals("FJ User", stored()!!.name)

        type("Name", "Alex")
        click("OK")
        assertEquals("Alex", stored()!!.name)
        assertTrue(ScreenDriver.texts().contains("Alex"))
    }

    @Test
    fun unitsAreSavedAsPoundsAndInches() {
        click("Measurement system")
        // The weight and distance system and the length unit are separate choices, stored as two
        // fields.
        click("Pounds, miles")
        click("Inches")
        val user = stored()!!
        assertEquals(UnitSystem.LB_MI, user.measurementSystem)
        assertEquals(LengthUnit.INCHES, user.lengthMeasurementSystem)
        // the unit every weight is shown with from now on (MeasurementTexts, the set editor)
        assertEquals("lb", application.getString(user.measurementSystem.weightTitleShortResId))
        assertTrue(ScreenDriver.outline(), ScreenDriver.outline().contains("Pounds, miles"))
    }

    @Test
    fun aboutListsTheCreditsAndLinksOpenViewIntents() {
        // Each link click starts an activity whose data string is read through nextIntent.
        click("Privacy policy")
        assertEquals("https://privacy.example/privacy-policy/", nextIntent()!!.dataString)
        click("Rate the app")
        assertEquals("market://details?id=kz.torvelin.fitjournal", nextIntent()!!.dataString)

        click("About the app")
        assertTrue(ScreenDriver.texts().containsAll(listOf("Development", "Alex Morgan", "Design", "Jamie Rivera")))
        // Credit links can be clicked by their visible text.
        click("https://profiles.example/in/jamie-rivera/")
        val intent = nextIntent()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://profiles.example/in/jamie-rivera/", intent.dataString)
    }

    @Test
    fun deleteAccountEndsOnStartActivityWithNoStoredProfile() {
        click("Delete account")
        // The deletion is confirmed in the dialog, and settle lets it finish before the started
        // activity is checked.
        click("Delete")
        settle()
        // The outline is passed as the failure message, so a mismatch prints the screen as it was.
        assertEquals(ScreenDriver.outline(), StartActivity::class.java.name, nextIntent()?.component?.className)
        assertNull(stored())
        // Both the local profile and the logged-in state are cleared.
        assertFalse(runBlocking { app.userManagerProvider.get().isLoggedIn() })
    }
}
