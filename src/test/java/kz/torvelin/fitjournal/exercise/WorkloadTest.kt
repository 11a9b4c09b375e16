/*
 * Checks the workload distribution in two ways. The first feeds a built workout straight to i on
 * a_2(27). The second logs sets through the remote workout repository and opens the
 * workload_distribution route for that day. Both count sets per muscle group.
 */
package kz.torvelin.fitjournal.exercise

import androidx.compose.ui.platform.ScreenDriver
import androidx.credentials.playservices.controllers.BeginSignIn.a_2
import category.Category
import category.CategoryType
import exercises.Exercise
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import shares.MuscleGroupShare
import workout.DifficultyType
import workout.ExerciseType
import workout.Workout
import workout.WorkoutExercise
import workout.WorkoutRecord
import workout.WorkoutRequest
import workout.WorkoutSet

/** The workload distribution of a day counts the sets per muscle group. */
@RunWith(AppTestRunner::class)
class WorkloadTest {
    /**
     * Builds an exercise of the given category with the same weight-reps set repeated sets times;
     * the list holds one set object several times.
     */
    private fun exercise(type: CategoryType, sets: Int): WorkoutExercise {
        val category = Category(type.name, null, type.name, type, null)
        val exercise = Exercise(type.name, null, type.name, null, category, emptyList(), null, null, ExerciseType.WEIGHT_REPS, false)
        val set = WorkoutSet("s", "u", "d", Date(0), 50.0, 10, null, null, ExerciseType.WEIGHT_REPS, DifficultyType.NONE, null, null, DifficultyType.NONE)
        return WorkoutExercise(type.name, "u", "d", Date(0), exercise, List(sets) { set }, null)
    }

    @Test
    fun groupsAtOrBelowTenPercentAreMergedIntoOther() = runBlocking {
        // 22 sets in all: Chest 10 (about 45%), Back 6 (about 27%), Legs 2 and Arms 2 (about 9%
        // each). Legs and Arms are at or below ten percent, so they are counted together as OTHER
        // with 4, after the larger groups in descending order.
        val exercises = listOf(exercise(CategoryType.BACK, 6), exercise(CategoryType.LEGS, 2), exercise(CategoryType.CHEST, 10), exercise(CategoryType.ARMS, 2))
        val day = Workout(Date(0), listOf(WorkoutRecord("r", "u", "d", 0, Date(0), exercises, Date(0), Date(0))))

        val summary = a_2(27).i(listOf(day))

        assertEquals(listOf(MuscleGroupShare(CategoryType.CHEST, 10), MuscleGroupShare(CategoryType.BACK, 6), MuscleGroupShare(CategoryType.OTHER, 4)), summary.shares)
        assertEquals(false, summary.isPlaceholder)
    }

    @Test
    fun aDayWithSetsShowsTheShareOfEachGroup() {
        val app = signIn()
        runBlocking {
            val catalog = app.exerciseRepositoryProvider.get().run { syncCatalog(); exercises(null).first() }
            val day = day("2024-05-06")
            val parse = app.remoteWorkoutRepositoryProvider.get()
            // The zip below pairs the returned records with 5, 3 and 2 sets in the order of the
            // names given here.
            val records = parse.fetchDay(USER, DIARY, day, listOf("Bench press", "Pull-up", "Squat").map { name -> catalog.first { it.name == name } }, 0).first()
            // 10 sets in all: 5 bench press, 3 pull-up and 2 squat give the 50%, 30% and 20%
            // checked below for Chest, Back and Legs.
            for ((record, sets) in records.zip(listOf(5, 3, 2))) repeat(sets) {
                val request = WorkoutRequest(USER, DIARY, day, 50.0, 10, null, null, DifficultyType.NONE, ExerciseType.WEIGHT_REPS, null, null, DifficultyType.NONE)
                parse.queryDiary(USER, DIARY, record.exercises.single().objectId, request).first()
            }
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        app.navControllerStackProvider.get().current().n("workload_distribution?workload_date=2024-05-06", null)
        waitFor("50%")

        assertTrue(ScreenDriver.texts().containsAll(listOf("50%", "Chest", "30%", "Back", "20%", "Legs")))
    }
}
