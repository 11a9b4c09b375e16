/*
 * Saves one exercise to Parse with no internal id, runs the repository's catalog sync, then reads
 * the object back from Parse to find the id the sync gave it. That id must find the exercise in
 * the local tables, marked as custom, and the sync must have recorded a non-fatal Crashlytics
 * report for it. The test also checks the category order and the number of non-custom exercises in
 * that category.
 */
package kz.torvelin.fitjournal.exercise

import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseObject
import com.parse.ParseQuery
import di.AppComponentImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4CategoryObject
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The catalog sync brings Parse's categories and exercises into the local tables. */
@RunWith(AppTestRunner::class)
class ExerciseSyncTest {
    private val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl

    @Test
    fun anExerciseWithoutInternalIdGetsOneLocallyAndOnParse() = runBlocking {
        app.userManagerProvider.get().saveUser(User("sync-user", "firebase-sync-user", "Sync", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
        val remote = B4ExerciseObject().apply {
            userId = "sync-user"
            nameEn = "Cable crossover"
            nameRu = "Кроссовер"
            // createWithoutData makes a pointer to the category by its object id without fetching
            // it.
            primaryCategory = ParseObject.createWithoutData(B4CategoryObject::class.java, "cat_chest")
            secondaryCategories = listOf()
            resultType = 1
            save()
        }
        val repository = app.exerciseRepositoryProvider.get()

        repository.syncCatalog()

        // The query fetches the object anew from Parse, so the internal id read here is the one
        // the sync stored there; !! fails the test if none was set.
        val internalId = ParseQuery.getQuery(B4ExerciseObject::class.java).get(remote.objectId).internalId!!
        val local = repository.observeExercise(internalId).first()
        assertEquals("Cable crossover", local.name)
        assertTrue(local.isCustom)
        assertTrue(FirebaseCrashlytics.getInstance().recordedExceptions.any { it.message!!.startsWith("NON_FATAL: Exercise: ") })
        assertEquals(listOf("Chest", "Back", "Legs", "Shoulders", "Arms"), repository.observeCategories().first().map { it.name })
        assertEquals(4, repository.exercises(local.category.uuid).first().count { !it.isCustom })
    }
}
