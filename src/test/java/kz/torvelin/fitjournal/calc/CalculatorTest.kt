/*
 * Opens MainActivity, reaches the Calculator through the drawer and fills the form in two steps,
 * so one screen shows first the message for an empty field and then the computed maximum.
 */
package kz.torvelin.fitjournal.calc

import androidx.compose.ui.platform.ScreenDriver
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The drawer's Calculator computes the one-repetition maximum and refuses an empty field. */
@RunWith(AppTestRunner::class)
class CalculatorTest {
    @Test
    fun calculatorRefusesAnEmptyFieldAndComputesTheMax() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ScreenDriver.click("Menu")
        ScreenDriver.click("Calculator")

        ScreenDriver.type("Weight", "100")
        ScreenDriver.click("Calculate")
        assertTrue(ScreenDriver.texts().contains("Fill in every field"))

        ScreenDriver.type("Reps", "6")
        ScreenDriver.click("Calculate")
        // The expected value matches the Epley estimate, 100 × (1 + 6 / 30) = 120.
        assertTrue(ScreenDriver.texts().contains("Max: 120.0"))
    }
}
