/*
 * Logs sets for a fresh user and diary on two days, opens Home and pulls to refresh twice. It
 * checks the weekly workout counts and muscle-group shares, then the workload distribution that
 * Home opens. Exercises are saved to Parse and turned into app exercises by the sync interactor.
 * Sets go through DateStore after fetchDay has made the day's record. The squat day is logged
 * before Home opens and the bench day after, so only a pull can bring in today's sets.
 */
package kz.torvelin.fitjournal.home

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import storage.DateStore
import workout.DifficultyType
import workout.ExerciseType

/** Home's workout rate and muscle groups after pulls, from sets of today and of an earlier day; the muscle groups open their workload distribution. */
@RunWith(AppTestRunner::class)
class HomeAnalyticsTest {
    private val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
    /**
     * Nano-time suffixes keep this test's user and diary apart from rows that other tests leave in
     * the stores.
     */
    private val user = "rate-user-" + System.nanoTime()
    private val diary = "rate-diary-" + System.nanoTime()

    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(); ScreenDriver.settle(); Thread.sleep(20) }

    /** The rows of the muscle groups as Home and the workload legend show them: the share, then the group. */
    private fun shares() = ScreenDriver.texts().zipWithNext().filter { it.first.endsWith("%") }

    @Test
    fun homeListsTheWeeksWorkoutsAndTheMuscleGroupsWhichOpenTheirDistribution() = runBlocking {
        app.userManagerProvider.get().saveUser(User(user, "f-$user", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
        app.userManagerProvider.get().saveDiary(Diary(diary, "Personal", null, true))
        subscribe()
        val exercises = listOf("Bench" to 0, "Squat" to 2).map { (name, index) ->
            B4ExerciseObject().apply {
                internalId = "rate-$name"; userId = "global"; nameEn = name; nameRu = name; secondaryCategories = listOf()
                primaryCategory = B4CategoryObject().apply { internalId = "c$index"; nameEn = "c"; nameRu = "c"; nameUk = "c"; this.index = index }
                resultType = ExerciseType.WEIGHT_REPS.id
                save()
            }.let { app.syncInteractorProvider.get().toExercise(it) }
        }
        val day = DateStore(app.recordsRepositoryProvider.get(), app.userManagerProvider.get())
        // fetchDay creates the day's record for the exercise, and loadWorkouts reads it back so
        // createEntry gets the logged exercise; single fails unless the day holds exactly one.
        suspend fun log(date: Date, exercise: Int, weight: Double, reps: Int, sets: Int) {
            app.workoutRepositoryProvider.get().fetchDay(user, diary, date, listOf(exercises[exercise])).first()
            val logged = day.loadWorkouts(date).first().records.flatMap { it.exercises }.single()
            repeat(sets) { day.createEntry(logged, weight, reps, DifficultyType.NONE).first() }
        }
        // Squat eight days ago, in the 90 days but before the last week; bench press today, after Home has opened.
        log(Date(System.currentTimeMillis() - 8 * 86_400_000L), 1, 100.0, 5, 3)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        log(Date(), 0, 60.0, 8, 1)

        // The first pull changes the items; the second changes nothing. Both end their refreshing.
        repeat(2) {
            ScreenDriver.refresh()
            settle()
            assertFalse(ScreenDriver.outline(), ScreenDriver.outline().contains("(refreshing)"))
        }
        // Reads the six texts after the Workouts per week title as counts after ": ". Their sum
        // must be 2, for the day eight days ago and today, and the last must be 1.
        val rate = ScreenDriver.texts().dropWhile { it != "Workouts per week" }.drop(1).take(6).map { it.substringAfterLast(": ").toInt() }
        assertEquals(ScreenDriver.outline(), listOf(2, 1), listOf(rate.sum(), rate.last()))
        // Shares count sets: 3 squat sets and 1 bench set give 75% Legs and 25% Chest.
        assertEquals(listOf("75%" to "Legs", "25%" to "Chest"), shares())

        ScreenDriver.click("Muscle groups")
        settle()
        assertTrue(ScreenDriver.outline(), ScreenDriver.outline().contains("Route: workload_distribution"))
        assertEquals(listOf("75%" to "Legs", "25%" to "Chest"), shares())
    }
}
