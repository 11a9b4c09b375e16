/*
 * Drives the workout screens end to end from MainActivity against rows saved as Parse objects.
 * Before each test a user and a fresh diary are saved and subscribe() is called. addToToday puts
 * catalog exercises into today's workout, main() starts the activity and opens Workout history,
 * and open() jumps straight to a route through the app's navigator. After UI steps the tests
 * reload today's entries from the records repository, and sometimes the Parse row itself, to check
 * what was stored.
 */
package kz.torvelin.fitjournal.workout

import kz.torvelin.fitjournal.subscribe
import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import di.AppComponentImpl
import diary.Diary
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.activity.MainActivity
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4CategoryObject
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutExerciseObject
import com.parse.ParseObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import workout.ExerciseType

/** The workout jobs from MainActivity, signed in with a profile and diary stored through the app's preferences. */
@RunWith(AppTestRunner::class)
class WorkoutJobsTest {
    /**
     * A getter, so each access looks up the component of the current application instead of
     * keeping one from construction.
     */
    private val app get() = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
    private val records get() = app.recordsRepositoryProvider.get()

    /** A diary of its own for each test, as the Parse stand-in keeps its rows for the whole run. */
    private val diary = "diary-" + java.util.UUID.randomUUID()

    @Before
    fun signIn() = runBlocking {
        app.userManagerProvider.get().saveUser(User("w-user", "fb-w-user", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
        app.userManagerProvider.get().saveDiary(Diary(diary, "Personal", null, true))
        subscribe()
    }

    /** A catalog exercise on Parse, added to today's workout as the catalog's import does. */
    private fun addToToday(id: String, name: String, category: String, index: Int) = runBlocking {
        val exercise = B4ExerciseObject().apply {
            internalId = id; userId = "global"; nameEn = name; nameRu = name
            primaryCategory = B4CategoryObject().apply { internalId = category; nameEn = category; nameRu = category; nameUk = category; this.index = index }
            secondaryCategories = listOf(); resultType = ExerciseType.WEIGHT_REPS.id
            save()
        }
        app.workoutRepositoryProvider.get().fetchDay("w-user", diary, Date(), listOf(app.syncInteractorProvider.get().toExercise(exercise))).first()
    }

    /**
     * Today's entries for this user and diary, read fresh on every call; first() takes a single
     * emission.
     */
    private fun today() = runBlocking { records.getDayEntries("w-user", diary, Date()).first() }

    /** MainActivity on the workout history. */
    private fun main() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Settles once after launch so the drawer's Menu control is present before it is clicked.
        settle()
        click("Menu"); click("Workout history")
    }

    /**
     * Forty passes of looper idling and UI settling with 20 ms sleeps, about 800 ms of sleep per
     * call.
     */
    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(); ScreenDriver.settle(); Thread.sleep(20) }

    private fun click(text: String) = ScreenDriver.click(text).also { settle() }

    /**
     * Navigates by route string without touching the UI, then settles so the new screen is
     * composed before it is queried.
     */
    private fun open(route: String) = app.composeNavigatorProvider.get().navigate(route).also { settle() }

    @Test
    fun setsAreAddedEditedAndDeletedAndASetWithoutWeightIsRefused() {
        addToToday("bench-press", "Bench press", "chest", 0)
        main()
        val exercise = today().single().exercises.single().id
        // Two sets, 60 × 8 and then 65 × 6, each entered on a fresh set screen; the destructuring
        // below relies on them being stored in this order.
        for ((weight, reps) in listOf("60" to "8", "65" to "6")) {
            open("workout_set/$exercise")
            ScreenDriver.type("Weight, kg", weight); ScreenDriver.type("Reps", reps); click("Save")
        }
        val (first, second) = today().single().exercises.single().sets
        // The workout_set_id argument opens the stored set for editing, and its weight field is
        // expected prefilled as 60.0.
        open("workout_set/$exercise?workout_set_id=${first.id}")
        assertTrue(ScreenDriver.outline().contains("TextField \"Weight, kg\" = \"60.0\""))
        ScreenDriver.type("Reps", "10"); click("Save")
        open("workout_set/$exercise?workout_set_id=${second.id}")
        click("Delete set icon")
        // One set remains: the first, now with 10 reps, because the second was deleted.
        assertEquals(listOf(60.0 to 10), today().single().exercises.single().sets.map { it.weight to it.reps })

        // A set with reps but no weight is refused: the screen stays on the set route and the
        // stored count stays at one.
        open("workout_set/$exercise")
        ScreenDriver.type("Reps", "6"); click("Save")
        assertTrue(ScreenDriver.outline().contains("Route: workout_set/"))
        assertEquals(1, today().single().exercises.single().sets.size)
    }

    @Test
    fun historyAndItsCalendarShowTheDayWhoseSummaryListsItsSets() {
        addToToday("squat", "Squat", "legs", 1)
        main()
        val exercise = today().single().exercises.single().id
        open("workout_set/$exercise"); ScreenDriver.type("Weight, kg", "100"); ScreenDriver.type("Reps", "5"); click("Save")
        // The history summary line for the day counts one exercise in the legs group.
        assertTrue(ScreenDriver.texts().any { it.contains("1 exercises: legs") })
        click("DateRange")
        // The calendar cell label is Y_2.N with pattern d and today's date, followed by a marker.
        click(com.sun.jna.Y_2.N("d", Date()) + " •")
        assertTrue(ScreenDriver.outline().contains("Route: workout_details/{workout_date}"))
        assertEquals(listOf("Squat", "100.0 × 5"), ScreenDriver.texts().dropWhile { it != "Squat" })
    }

    @Test
    fun aCommentIsSavedOnTheWorkoutExercise() {
        addToToday("deadlift", "Deadlift", "back", 2)
        main()
        val exercise = today().single().exercises.single().id
        open("workout_exercise_comment/$exercise")
        ScreenDriver.type("Comment", "Belt on"); click("Save comment")
        assertEquals("Belt on", today().single().exercises.single().comment)
        // Fetches the Parse row by id as well, so the comment is checked where it is stored and
        // not only in what the repository returns.
        assertEquals("Belt on", ParseObject.createWithoutData(B4WorkoutExerciseObject::class.java, exercise).fetch<B4WorkoutExerciseObject>().comment)
    }

    @Test
    fun theDayMakesAndBreaksASupersetAndDeletesARecord() {
        addToToday("bench-press", "Bench press", "chest", 0)
        addToToday("squat", "Squat", "legs", 1)
        main()
        open("workout_nav_graph")
        // Both exercises are listed, in record order, before they are grouped.
        assertEquals(listOf("Bench press", "Squat"), ScreenDriver.texts().filter { it == "Bench press" || it == "Squat" })
        click("Superset Bench press with the next")
        assertTrue(ScreenDriver.texts().contains("Superset"))
        assertEquals(listOf("Replace Bench press + Squat"), ScreenDriver.texts().filter { it.startsWith("Replace") })
        click("Calendar")
        assertTrue(ScreenDriver.outline(), ScreenDriver.texts().contains(com.sun.jna.Y_2.N("d", Date()) + " •"))
        // After the superset the day holds one record with both exercises, Bench press first.
        assertEquals(listOf(listOf("Bench press", "Squat")), today().map { r -> r.exercises.map { it.exercise.name } })
        click("Take Squat out of the superset")
        // Taking Squat out of the superset splits it back into a record of its own, giving two
        // records.
        assertEquals(2, today().size)
        click("Delete Bench press")
        assertEquals(listOf("Squat"), today().map { it.exercises.single().exercise.name })
        assertTrue(!ScreenDriver.texts().contains("Bench press"))
    }

    @Test
    fun aDayIsImportedIntoTomorrowFromTomorrowsWorkout() {
        addToToday("bench-press", "Bench press", "chest", 0)
        addToToday("squat", "Squat", "legs", 1)
        main()
        // Only the record at position 1 gets a 60 × 8 set, so the import below has a set to copy.
        val exercise = today().first { it.position == 1 }.exercises.single().id
        open("workout_set/$exercise"); ScreenDriver.type("Weight, kg", "60"); ScreenDriver.type("Reps", "8"); click("Save")
        // Tomorrow is now plus 24 × 3600 × 1000 ms.
        val tomorrow = Date(System.currentTimeMillis() + 24 * 3600 * 1000L)
        open("workout_nav_graph?date=" + com.sun.jna.Y_2.N("yyyy-MM-dd", tomorrow))
        click("Import workout")
        click(com.sun.jna.Y_2.N("d", Date()) + " •")
        // Advances the main looper's clock by one second before settling, so work posted with a
        // delay after the calendar pick runs.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); settle()
        click("Squat")
        click("Import")
        val copied = runBlocking { records.getDayEntries("w-user", diary, tomorrow).first() }
        // Tomorrow must hold exactly one record carrying the 60 × 8 set; an imported exercise
        // without its sets would fail here.
        assertEquals(listOf(listOf(60.0 to 8)), copied.map { record -> record.exercises.single().sets.map { it.weight to it.reps } })
        assertTrue(ScreenDriver.outline().contains("Route: workout"))
        assertTrue(ScreenDriver.texts().contains("60 × 8"))
        // Importing copies rather than moves, so today still holds both records.
        assertEquals(2, today().size)
    }
}
