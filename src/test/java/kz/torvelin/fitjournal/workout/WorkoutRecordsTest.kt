/*
 * Tests the record rules of a workout day by calling the day's use-case classes directly, without
 * UI. day() saves the named exercises to Parse and adds them to today's workout for the user and a
 * fresh diary. It returns today's records, one per exercise, in the given order. Each test applies
 * one use case: superset merge and split, reorder, delete or replace. It then checks both the day
 * reloaded through DateStore and, where rows should be gone or renumbered, the Parse objects
 * themselves.
 */
package kz.torvelin.fitjournal.workout

import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import app.entries.EntryResolver
import app.entries.EntryWriter
import com.parse.ParseObject
import com.parse.ParseQuery
import di.AppComponentImpl
import diary.Diary
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4CategoryObject
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutExerciseObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutSetObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import result.Result
import storage.DateStore
import storage.SubscriptionSource
import workout.DifficultyType
import workout.ExerciseType
import workout.WorkoutRecord

/** The rules of a workout day's records through the use cases the workout day runs them with. */
@RunWith(AppTestRunner::class)
class WorkoutRecordsTest {
    private val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
    private val records = app.recordsRepositoryProvider.get()
    private val userManager = app.userManagerProvider.get()
    /**
     * A random diary per instance keeps today's records from other tests out of these checks.
     */
    private val diary = "diary-" + java.util.UUID.randomUUID()

    @Before
    fun signIn() = runBlocking {
        userManager.saveUser(User("r-user", "fb-r-user", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
        userManager.saveDiary(Diary(diary, "Personal", null, true))
    }

    /**
     * Saves one global exercise per name, with its internal id equal to the name and all of them
     * in category c at index 0, and converts each to the app's exercise model.
     */
    private fun catalog(vararg names: String) = names.map { name ->
            B4ExerciseObject().apply {
                internalId = name; userId = "global"; nameEn = name; nameRu = name; secondaryCategories = listOf()
                primaryCategory = B4CategoryObject().apply { internalId = "c"; nameEn = "c"; nameRu = "c"; nameUk = "c"; index = 0 }
                resultType = ExerciseType.WEIGHT_REPS.id
                save()
            }.let { app.syncInteractorProvider.get().toExercise(it) }
        }

    /** Today's records holding one new exercise each, in this order, as the catalog adds them. */
    private fun day(vararg names: String): List<WorkoutRecord> = runBlocking {
        // first() waits for the first emission, so the records exist before today() reloads them.
        app.workoutRepositoryProvider.get().fetchDay("r-user", diary, Date(), catalog(*names)).first()
        today()
    }

    private fun today() = runBlocking { DateStore(records, userManager).loadWorkouts(Date()).first().records }

    private fun WorkoutRecord.names() = exercises.map { it.exercise.name }

    @Test
    fun aSupersetMergesTheNextRecordAndSplitsBackIntoARecordOfItsOwn() = runBlocking {
        val (bench, squat) = day("Bench", "Squat")
        // Merges squat's record into bench's; the merged record is expected to keep bench's id.
        EntryResolver(records, userManager).saveEntry(bench, squat).first()
        val superset = today().single()
        assertEquals(listOf("Bench", "Squat"), superset.names())
        assertEquals(bench.id, superset.id)

        // Takes the last exercise, Squat, back out of the superset.
        SubscriptionSource(records, userManager).removeFromSuperset(superset, superset.exercises.last()).first()
        // Sorted by first name because the order of the split records is not checked; both records
        // are expected at position 1.
        assertEquals(listOf(listOf("Bench"), listOf("Squat")), today().map { it.names() }.sortedBy { it.first() })
        assertEquals(listOf(1, 1), today().map { it.position })
    }

    @Test
    fun reorderingNumbersTheRecordsFromOneInTheirNewOrder() = runBlocking {
        val (a, b, c) = day("A", "B", "C")
        // Submits the new order c, a, b, and the records are renumbered from 1 in that order.
        EntryWriter(records, userManager).submitEntries(listOf(c, a, b)).first()
        assertEquals(listOf("C" to 1, "A" to 2, "B" to 3), today().map { it.names().single() to it.position })
        // Positions read from Parse by id for a, b and c must be 2, 3 and 1.
        assertEquals(listOf(2, 3, 1), listOf(a, b, c).map { ParseObject.createWithoutData(B4WorkoutRecordObject::class.java, it.id).fetch<B4WorkoutRecordObject>().position })
    }

    @Test
    fun aDeletedRecordTakesItsExercisesAndSetsWithIt() = runBlocking {
        val (bench, squat) = day("Bench", "Squat")
        val exercise = bench.exercises.single()
        // Adds a 60 × 8 set so the deletion below has a set row to remove along with the record.
        assertEquals(true, DateStore(records, userManager).createEntry(exercise, 60.0, 8, DifficultyType.NONE).first() is Result.Success)
        val set = today().first { it.id == bench.id }.exercises.single().sets.single()

        SubscriptionSource(records, userManager).deleteRecord(today().first { it.id == bench.id }).first()
        assertEquals(listOf(squat.id), today().map { it.id })
        // Queries each of the record, its exercise and its set by objectId in Parse; a count of 0
        // means each row was deleted, not only detached from the day.
        for ((type, id) in listOf(B4WorkoutRecordObject::class.java to bench.id, B4WorkoutExerciseObject::class.java to exercise.id, B4WorkoutSetObject::class.java to set.id)) {
            assertEquals(0, ParseQuery.getQuery(type).whereEqualTo("objectId", id).count())
        }
    }

    @Test
    fun aReplacedExerciseTakesTheOldOnesPlaceInTheRecord() = runBlocking {
        val (bench) = day("Bench")
        // Replaces the only exercise of bench's record with a newly saved catalog exercise, Dips.
        app.workoutRepositoryProvider.get().updateRecord("r-user", diary, bench, catalog("Dips").single()).first()
        // The record keeps its id but now lists only Dips.
        assertEquals(listOf(bench.id to listOf("Dips")), today().map { it.id to it.names() })
        // The replaced workout exercise row no longer exists in Parse.
        assertEquals(0, ParseQuery.getQuery(B4WorkoutExerciseObject::class.java).whereEqualTo("objectId", bench.exercises.single().id).count())
    }
}
