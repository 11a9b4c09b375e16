/*
 * Drives MainActivity's navigation drawer and checks the result through the screen outline. One
 * test checks that picking an entry replaces the home route. The other signs up and subscribes a
 * user, then runs open-and-back sequences. It asserts that the number of logged home_page
 * analytics events does not change and that choosing the current entry again returns to that
 * entry's start route. steps() performs each interaction and waits for the main looper to go
 * quiet.
 */
package kz.torvelin.fitjournal.ui

import android.os.Looper
import androidx.compose.ui.platform.ScreenDriver
import com.google.firebase.analytics.FirebaseAnalytics
import credentials.Credentials
import di.AppComponentImpl
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.activity.MainActivity
import kz.torvelin.fitjournal.subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DrawerTest {
    @Test
    fun aDrawerEntryChangesTheDestination() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(ScreenDriver.outline().contains("Route: home"))

        ScreenDriver.click("Menu")
        ScreenDriver.click("Workout history")

        val screen = ScreenDriver.outline()
        // Any route starting with workout_ passes, as long as the home route is gone.
        assertTrue(screen, screen.contains("Route: workout_") && !screen.contains("Route: home"))
    }

    @Test
    fun openingTheDrawerKeepsTheScreenAndItsViewModels() {
        val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
        runBlocking { app.authControllerProvider.get().signUp(null, "FJ User", Credentials("uid-drawer")) }
        subscribe()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Counted before and after the drawer steps; an unchanged home_page count means those
        // steps logged no new home page event.
        val events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents
        val homePages = events.count { it.first == "home_page" }
        steps("Menu", "back", "Menu", "Settings", "About the app", "Menu", "back")
        assertEquals(homePages, events.count { it.first == "home_page" })
        assertTrue(ScreenDriver.outline(), ScreenDriver.outline().contains("Route: settings_about"))

        // Choosing the menu's current entry shows that entry's start screen.
        steps("Menu", "Settings")
        // The trailing newline pins the route to exactly settings, so a child route such as
        // settings_about does not match.
        assertTrue(ScreenDriver.outline(), ScreenDriver.outline().contains("Route: settings\n"))
    }

    /**
     * Each step is a click on the labelled node, or a system back for the word back.
     */
    private fun steps(vararg steps: String) {
        for (step in steps) {
            if (step == "back") ScreenDriver.back() else ScreenDriver.click(step)
            var quiet = 0
            // Loops until the main looper has been seen idle on five passes in a row, resetting
            // the count whenever work appears, so chained posts from one step finish before the
            // next; the loop has no upper bound.
            while (quiet < 5) {
                quiet = if (shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0
                shadowOf(Looper.getMainLooper()).idle(); ScreenDriver.settle(); Thread.sleep(10)
            }
        }
    }
}
