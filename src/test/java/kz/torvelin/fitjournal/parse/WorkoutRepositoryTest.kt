/*
 * Drives one workout day end to end against Parse. A catalog exercise is saved to Parse and turned
 * into the app's exercise model. The day repository fetches the day for that exercise, and the
 * records repository then adds two sets, reads the day back and deletes the record. Every
 * repository here shares the one SyncInteractor and Parse-backed remote repository. Each check
 * after a write uses a newly built records repository with an empty RecordCache, so it is not
 * answered from a cache that an earlier call filled.
 */
package kz.torvelin.fitjournal.parse

import app.datastore.DataStoreManager
import app.exercise.ui.AppUiHelpers
import app.sync.DiaryRepository
import app.workout.sync.RecordCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crash.CrashReporter
import di.AppComponentImpl
import kz.torvelin.fitjournal.FitJournalApplication
import org.robolectric.RuntimeEnvironment
import interactor.SyncInteractor
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4CategoryObject
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import workout.DifficultyType
import workout.ExerciseType
import workout.WorkoutRecord
import workout.WorkoutRequest

/** A workout day through the app's workout repositories, on the Parse set up at the app's start. */
@RunWith(AppTestRunner::class)
class WorkoutRepositoryTest {
    /**
     * The same reporter instance is passed to both the day repository and every records repository
     * the test builds.
     */
    private val crash = CrashReporter(FirebaseCrashlytics.getInstance())
    private val interactor = SyncInteractor()
    /**
     * Remote repository over Parse, shared by every repository built here, all converting through
     * the same interactor.
     */
    private val parse = remote.WorkoutRepository(interactor)

    /** Kept by the records repository but not read by it. */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DataStoreManager::class.java)) { _, _, _ -> null } as DataStoreManager

    /** The records repository with an empty cache, as after a new start of the app. */
    private fun records() = DiaryRepository(parse, RecordCache(), interactor, preferences, crash,
        ((RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl).exerciseRepositoryProvider.get())

    /** A catalog exercise as the exercise sync leaves it on Parse. */
    private fun catalogExercise() = B4ExerciseObject().apply {
        internalId = "bench-press"
        userId = "global"
        nameEn = "Bench press"
        nameRu = "Жим лёжа"
        primaryCategory = B4CategoryObject().apply {
            internalId = "chest"
            nameEn = "Chest"; nameRu = "Грудь"; nameUk = "Груди"
            index = 0
        }
        secondaryCategories = listOf()
        // The result type id matches the WEIGHT_REPS requests sent below, so sets carry a weight
        // and a rep count.
        resultType = ExerciseType.WEIGHT_REPS.id
        // save() writes the object to Parse before it is converted, so the exercise already exists
        // remotely when the day is fetched.
        save()
    }.let { interactor.toExercise(it) }

    @Test
    fun recordWithAnExerciseAndTwoSetsIsSavedQueriedByDateAndDeleted() = runBlocking {
        val (user, diary) = "workout-user" to "workout-diary"
        val day = AppUiHelpers.parseDate("2024-05-06")
        val exercise = catalogExercise()
        // The day repository sets up the day from the exercise list, and the first emission of
        // fetchDay is expected to be true.
        val workouts = app.workout2.WorkoutRepository(parse, RecordCache(), interactor, crash)
        assertEquals(true, workouts.fetchDay(user, diary, day, listOf(exercise)).first())

        val repository = records()
        // The two single() calls assert exactly one record for the day and exactly one exercise in
        // it; that exercise's id addresses the sets added below.
        val workoutExercise = repository.getDayEntries(user, diary, day).first().single().exercises.single()
        for ((weight, reps) in listOf(60.0 to 10, 65.0 to 8)) {
            // Only weight and reps change between the two requests; the nulls and NONE
            // difficulties are the same for both.
            val request = WorkoutRequest(user, diary, day, weight, reps, null, null, DifficultyType.NONE, ExerciseType.WEIGHT_REPS, null, null, DifficultyType.NONE)
            // first() waits for each response before the next set is sent, so the second set is
            // only requested after the first is answered.
            repository.getDiaryResponse(user, diary, workoutExercise.id, request).first()
        }

        val record = records().getDayEntries(user, diary, day).first().single()
        assertEquals(exercise, record.exercises.single().exercise)
        // Sets are compared as weight-reps pairs in the order they were added.
        assertEquals(listOf(60.0 to 10, 65.0 to 8), record.exercises.single().sets.map { it.weight to it.reps })
        // The following day reads back empty, so the query is limited to the one date.
        assertEquals(emptyList<WorkoutRecord>(), records().getDayEntries(user, diary, AppUiHelpers.parseDate("2024-05-07")).first())

        // Passing the read-back record to saveEntry removes it: true is expected, and the day is
        // empty afterwards.
        assertEquals(true, repository.saveEntry(user, record).first())
        assertEquals(emptyList<WorkoutRecord>(), records().getDayEntries(user, diary, day).first())
    }
}
