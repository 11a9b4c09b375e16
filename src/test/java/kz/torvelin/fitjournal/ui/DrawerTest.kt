package kz.torvelin.fitjournal.ui

import androidx.compose.ui.platform.ScreenDriver
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class DrawerTest {
    @Test
    fun aDrawerEntryChangesTheDestination() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(ScreenDriver.outline().contains("Route: home"))

        ScreenDriver.click("Menu")
        ScreenDriver.click("Workout history")

        val screen = ScreenDriver.outline()
        assertTrue(screen, screen.contains("Route: workout_") && !screen.contains("Route: home"))
    }
}
