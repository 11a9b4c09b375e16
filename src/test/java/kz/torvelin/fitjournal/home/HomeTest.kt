/*
 * Seeds a fresh user and diary, a pinned note and a squat workout for today, then opens
 * MainActivity and checks Home's outline for the name, the exercise and the note. It also checks
 * that a home_page analytics event was logged and that clicking the note leads to the note_details
 * route. settle runs the main looper and the screen forty times with short sleeps, so work on
 * other threads can show.
 */
package kz.torvelin.fitjournal.home

import kz.torvelin.fitjournal.subscribe
import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import com.google.firebase.analytics.FirebaseAnalytics
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4CategoryObject
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import di.AppComponentImpl
import diary.Diary
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import workout.ExerciseType
import java.util.Date

/** Home in MainActivity shows the user's name, a workout of today and a pinned note, which opens. */
@RunWith(AppTestRunner::class)
class HomeTest {
    private val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
    private val user = "home-user-" + System.nanoTime()
    private val diary = "home-diary-" + System.nanoTime()

    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(); ScreenDriver.settle(); Thread.sleep(20) }

    @Test
    fun homeShowsNameWorkoutAndPinnedNoteWhichOpens() = runBlocking {
        app.userManagerProvider.get().saveUser(User(user, "f-$user", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
        app.userManagerProvider.get().saveDiary(Diary(diary, "Personal", null, true))
        subscribe()
        val notes = app.noteRepositoryProvider.get()
        // Pinning takes a second step: the created note is read back as the user's only note and
        // updated with isPinned set.
        notes.createNote(user, "Deload next week").first()
        val note = notes.observeNotesForUser(user).first().single()
        notes.updateNote(user, note.copy(isPinned = true)).first()
        val exercise = B4ExerciseObject().apply {
            internalId = "home-squat"; userId = "global"; nameEn = "Squat"; nameRu = "Squat"
            primaryCategory = B4CategoryObject().apply { internalId = "legs"; nameEn = "legs"; nameRu = "legs"; nameUk = "legs"; index = 0 }
            secondaryCategories = listOf(); resultType = ExerciseType.WEIGHT_REPS.id
            save()
        }
        // toExercise turns the saved Parse object into an app exercise, and fetchDay with today's
        // date creates today's workout record for it.
        app.workoutRepositoryProvider.get().fetchDay(user, diary, Date(), listOf(app.syncInteractorProvider.get().toExercise(exercise))).first()

        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val home = ScreenDriver.outline()
        // Matching Text "Alex" requires the name as a whole text node, not merely anywhere in the
        // outline.
        assertTrue(home, home.contains("Text \"Alex\""))
        assertTrue(home, home.contains("Squat"))
        assertTrue(home, home.contains("Text \"Deload next week\""))
        // Each logged event is a pair whose first element is the event name.
        assertTrue(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.any { it.first == "home_page" })

        ScreenDriver.click("Deload next week")
        settle()
        assertTrue(ScreenDriver.outline(), ScreenDriver.outline().contains("Route: note_details"))
    }
}
