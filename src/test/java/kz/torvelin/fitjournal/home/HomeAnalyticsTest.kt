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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import storage.DateStore
import workout.DifficultyType
import workout.ExerciseType

/** J3/J30: Home's workout rate and muscle groups from today's sets; the muscle groups open the workload distribution. */
@RunWith(AppTestRunner::class)
class HomeAnalyticsTest {
    private val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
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
        app.workoutRepositoryProvider.get().fetchDay(user, diary, Date(), exercises).first()
        val day = DateStore(app.recordsRepositoryProvider.get(), app.userManagerProvider.get())
        val (bench, squat) = day.loadWorkouts(Date()).first().records.flatMap { it.exercises }
        day.createEntry(bench, 60.0, 8, DifficultyType.NONE).first()
        repeat(3) { day.createEntry(squat, 100.0, 5, DifficultyType.NONE).first() }

        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val rate = ScreenDriver.texts().dropWhile { it != "Workouts per week" }.drop(1).take(6)
        assertEquals(ScreenDriver.outline(), listOf("0", "0", "0", "0", "0", "1"), rate.map { it.substringAfterLast(": ") })
        assertEquals(listOf("75%" to "Legs", "25%" to "Chest"), shares())

        ScreenDriver.click("Muscle groups")
        settle()
        assertTrue(ScreenDriver.outline(), ScreenDriver.outline().contains("Route: workload_distribution"))
        assertEquals(listOf("75%" to "Legs", "25%" to "Chest"), shares())
    }
}
