/*
 * Signs in, opens MainActivity and reaches Exercises through the drawer before each test, waiting
 * until the synced catalog shows Bench press. The tests then pick categories, search, and create,
 * rename and delete a custom exercise through ScreenDriver. They call waitFor wherever the data
 * loads off the main thread.
 */
package kz.torvelin.fitjournal.exercise

import androidx.compose.ui.platform.ScreenDriver
import di.AppComponentImpl
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** MainActivity's Exercises entry: the synced catalog, its search, a custom exercise's life. */
@RunWith(AppTestRunner::class)
class ExercisesTest {
    private lateinit var app: AppComponentImpl

    @Before
    fun openExercises() {
        app = signIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ScreenDriver.click("Menu")
        ScreenDriver.click("Exercises")
        waitFor("Bench press")
    }

    @Test
    fun theCatalogShowsByCategoryAndTheSearchListsMatchesFromTwoCharacters() {
        assertTrue(ScreenDriver.texts().containsAll(listOf("Chest", "Back", "Legs", "Shoulders", "Arms", "Bench press", "Push-up")))
        ScreenDriver.click("Legs")
        waitFor("Squat")
        assertTrue(ScreenDriver.texts().containsAll(listOf("Leg press", "Running")))
        assertFalse(ScreenDriver.texts().contains("Bench press"))

        ScreenDriver.click("Search")
        ScreenDriver.type("Search", "bench")
        waitFor("Bench press")
        // Filtering the screen texts to bench-press names checks that these three show, in this
        // order, and that no other bench press does.
        assertEquals(listOf("Bench press", "Close-grip bench press", "Incline bench press"), ScreenDriver.texts().filter { "bench press" in it.lowercase() })
        // A one-character query falls below the two-character minimum, so the matches are expected
        // to go away.
        ScreenDriver.type("Search", "b")
        waitFor("Bench press", present = false)
        assertFalse(ScreenDriver.texts().any { "press" in it })
    }

    @Test
    fun addTappedBeforeTheCategoriesLoadOpensTheNewExerciseForm() {
        // Clicking Add after a single settle, without waitFor, taps it before the categories can
        // load; the form must still open with Chest.
        app.composeNavigatorProvider.get().navigate("exercise_list")
        ScreenDriver.settle()
        ScreenDriver.click("Add")
        waitFor("New exercise")
        assertTrue(ScreenDriver.outline(), ScreenDriver.texts().containsAll(listOf("New exercise", "Chest")))
    }

    @Test
    fun aCustomExerciseIsCreatedUnderChestThenRenamedAndDeleted() {
        ScreenDriver.click("Chest")
        ScreenDriver.click("Add")
        ScreenDriver.type("Name", "C")
        ScreenDriver.click("Save")
        // A one-character name is refused, so the form stays open with its title.
        assertTrue(ScreenDriver.texts().contains("New exercise"))

        ScreenDriver.type("Name", "Cable fly")
        ScreenDriver.click("Save")
        waitFor("Push-up")
        ScreenDriver.click("Cable fly")
        waitFor("Rename")
        assertTrue(ScreenDriver.texts().containsAll(listOf("Cable fly", "Muscle groups", "Chest", "Delete")))

        ScreenDriver.click("Rename")
        ScreenDriver.type("Name", "Cable crossover")
        ScreenDriver.click("OK")
        waitFor("Cable crossover")
        ScreenDriver.click("Delete")
        waitFor("Push-up")
        assertFalse(ScreenDriver.texts().any { it.startsWith("Cable") })
    }
}
