/*
 * Checks that a signed-in user's Parse notes and body measurements are copied to AppSync and the
 * local stores, once for a given user and migration version. The first test reaches the migration
 * through MainActivity's gate, after a Remote Config default turns subscriptions off. The second
 * test calls NotesMigration.runMigration directly and switches users by saving a new user and
 * diary. Results are read from AppSync, Parse, the note repository and the body measurement DAO.
 */
package kz.torvelin.fitjournal.sync

import kz.torvelin.fitjournal.subscribe
import android.os.Looper
import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import app.data.measurements.BodyMeasurementRepository
import app.measurement.sync.ListMeasurementsAction
import app.migration.NotesMigration
import com.amplifyframework.datastore.generated.model.AWSBodyMeasurement
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.parse.ParseObject
import com.parse.ParseQuery
import di.AppComponentImpl
import diary.Diary
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.activity.MainActivity
import notes.ListNotesCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import java.util.UUID

/** The user's Parse notes and body measurements copied to AppSync, once per user and version. */
@RunWith(AppTestRunner::class)
class ParseMigrationTest {
    private val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
    /**
     * A random user per test instance, so rows left on the shared backends by earlier runs are not
     * counted.
     */
    private val user = UUID.randomUUID().toString()

    /**
     * Signing in here means saving the user and a personal diary whose id is "d-" followed by the
     * user id.
     */
    private fun signIn(id: String) = runBlocking {
        app.userManagerProvider.get().saveUser(User(id, "f", "Ann", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
        app.userManagerProvider.get().saveDiary(Diary("d-$id", "Personal", null, true))
    }

    /**
     * Saved to Parse in the Note class, unpinned.
     */
    private fun parseNote(userId: String, text: String) =
        ParseObject("Note").apply { put("userId", userId); put("text", text); put("isPinned", false); save() }

    private fun remoteNotes(userId: String) = runBlocking { ListNotesCoroutine(userId).single().map { it.text } }
    /**
     * Reads Parse directly, so an empty list means the notes were removed there after the copy.
     */
    private fun parseNotes(userId: String) = ParseQuery.getQuery<ParseObject>("Note").whereEqualTo("userId", userId).find().map { it.get("text") }

    @Test
    fun theGatesMigrationScreenCopiesTheUsersNotesAndMeasurements() {
        signIn(user)
        parseNote(user, "Bench 80 kg")
        // A Parse measurement row for the user's diary, with the value that AppSync and the local
        // store are later expected to hold.
        ParseObject("BodyMeasurement").apply {
            put("userId", user); put("diaryId", "d-$user"); put("type", "weight"); put("value", 81.5); put("date", "2024-05-01")
            put("measurementDate", Date(0)); save()
        }
        // A subscriber, so the unpaid status does not also send the user to the paywall.
        subscribe()
        // Subscriptions are off, so the gate opens configuration_migration once the app's defaults are in.
        val main = Robolectric.buildActivity(MainActivity::class.java).create()
        val config = FirebaseRemoteConfig.getInstance()
        val before = config.settings
        val looper = shadowOf(Looper.getMainLooper())
        // Pumps the main looper until the Remote Config settings object is no longer the one
        // captured above, that is, until the app has applied its own settings. It runs one task
        // per pass when work is queued and sleeps 5 ms when idle, for at most 10000 passes.
        repeat(10000) { if (config.settings === before) { if (looper.isIdle) Thread.sleep(5) else looper.runOneTask() } }
        config.setDefaultsAsync(mapOf("subscription_disabled" to true))
        // The activity is started only after the default is set, so the gate sees subscriptions as
        // off.
        main.start().resume().visible()
        val measurements = BodyMeasurementRepository(app.bodyMeasurementDaoProvider.get())
        // Waits up to 300 rounds of about 10 ms each, using the measurement's arrival in the local
        // DAO as the sign that the copy has run.
        repeat(300) { if (measurements.getBodyMeasurements(user, "d-$user").executeAsList().isEmpty()) { ShadowLooper.idleMainLooper(); ScreenDriver.settle(); Thread.sleep(10) } }

        assertTrue(ScreenDriver.outline(), ScreenDriver.outline().contains("Route: configuration_migration"))
        assertEquals(listOf("Bench 80 kg"), remoteNotes(user))
        // The copied note is gone from Parse.
        assertEquals(emptyList<Any>(), parseNotes(user))
        // The local note repository holds the copied note as well.
        assertEquals(listOf("Bench 80 kg"), runBlocking { app.noteRepositoryProvider.get().observeNotesForUser(user).first().map { it.text } })
        val remote = runBlocking { flow { ListMeasurementsAction(user)(this) }.single() as List<*> }
        assertEquals(listOf(81.5), remote.map { (it as AWSBodyMeasurement).value })
        assertEquals(listOf(81.5), measurements.getBodyMeasurements(user, "d-$user").executeAsList().map { it.value })
    }

    @Test
    fun aSecondRunForTheSameUserAndVersionCopiesNothing() = runBlocking {
        // Built from the component's own collaborators, so runMigration runs without any UI.
        val migration = NotesMigration(app.userManagerProvider.get(), app.dataStoreManagerProvider.get(), app.noteRepositoryProvider.get(),
            app.crashlyticsManagerProvider.get(), app.remoteConfigProvider.get())
        signIn(user)
        parseNote(user, "first")
        migration.runMigration()
        parseNote(user, "second")
        // A second run for the same user and version: the new note stays on Parse and is not
        // copied.
        migration.runMigration()
        assertEquals(listOf("first"), remoteNotes(user))
        assertEquals(listOf("second"), parseNotes(user))

        // Another user, or a new version, is migrated again.
        val other = UUID.randomUUID().toString()
        signIn(other)
        parseNote(other, "theirs")
        migration.runMigration()
        assertEquals(listOf("theirs"), remoteNotes(other))
        signIn(user)
        // Raising notes_migration_version to 2 makes the same user eligible again, so the note
        // left behind is copied and the remote list then holds both notes.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("notes_migration_version" to 2))
        migration.runMigration()
        assertEquals(listOf("first", "second"), remoteNotes(user))
    }
}
