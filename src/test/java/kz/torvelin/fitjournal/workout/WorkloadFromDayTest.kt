/*
 * Checks that the control for one workout day opens the workload distribution built from that day
 * only. setOn saves a catalog exercise to Parse and adds it to the diary's workout for a date
 * through the workout repository. It then records one 60 × 8 set on that exercise. Today gets a
 * group-0 exercise and yesterday a group-2 one. After clicking today's entry, the distribution is
 * expected to list only Chest at 100%.
 */
package kz.torvelin.fitjournal.workout

import kz.torvelin.fitjournal.subscribe
import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import com.sun.jna.Y_2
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import storage.DateStore
import workout.DifficultyType
import workout.ExerciseType

/** The workout day's control opens the workload distribution of that day only. */
@RunWith(AppTestRunner::class)
class WorkloadFromDayTest {
    private val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
    /**
     * A random diary id per instance keeps records from earlier tests out of this day.
     */
    private val diary = "diary-" + java.util.UUID.randomUUID()

    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(); ScreenDriver.settle(); Thread.sleep(20) }

    /** A set of a catalog exercise of the muscle group [index] on [date]. */
    private fun setOn(date: Date, name: String, index: Int) = runBlocking {
        val exercise = B4ExerciseObject().apply {
            internalId = "load-$name"; userId = "global"; nameEn = name; nameRu = name; secondaryCategories = listOf()
            // All categories share the name c; only index differs, and the Chest label asserted
            // later is expected for index 0.
            primaryCategory = B4CategoryObject().apply { internalId = "c$index"; nameEn = "c"; nameRu = "c"; nameUk = "c"; this.index = index }
            resultType = ExerciseType.WEIGHT_REPS.id
            save()
        }
        // first() waits for the first emission, so the record exists before it is read back below.
        app.workoutRepositoryProvider.get().fetchDay("l-user", diary, date, listOf(app.syncInteractorProvider.get().toExercise(exercise))).first()
        val day = DateStore(app.recordsRepositoryProvider.get(), app.userManagerProvider.get())
        // Reads back the single record with its single exercise for the date and adds one set of
        // weight 60 and 8 reps; single() fails if the date already held more.
        day.createEntry(day.loadWorkouts(date).first().records.single().exercises.single(), 60.0, 8, DifficultyType.NONE).first()
    }

    @Test
    fun theDaysControlOpensTheDaysWorkloadDistribution() {
        runBlocking {
            app.userManagerProvider.get().saveUser(User("l-user", "fb-l-user", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
            app.userManagerProvider.get().saveDiary(Diary(diary, "Personal", null, true))
        }
        subscribe()
        setOn(Date(), "Bench", 0)
        // Yesterday, 86,400,000 ms (24 hours) before now, holds a Squat set of group 2 that must
        // not appear in today's distribution.
        setOn(Date(System.currentTimeMillis() - 86_400_000L), "Squat", 2)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()

        // The clicked label is Y_2.N applied to the pattern and today's date, followed by the
        // exercise name.
        ScreenDriver.click(Y_2.N("yyyy-MM-dd", Date()) + " Bench")
        settle()
        ScreenDriver.click("Workload distribution")
        settle()
        assertTrue(ScreenDriver.outline(), ScreenDriver.outline().contains("Route: workload_distribution"))
        // Everything from the title on must be exactly one 100% row for Chest; yesterday's Squat
        // would add another row.
        assertEquals(listOf("Workload distribution", "100%", "Chest"), ScreenDriver.texts().dropWhile { it != "Workload distribution" })
    }
}
