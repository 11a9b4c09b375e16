/*
 * Drives MainActivity by clicking labels through ScreenDriver and waiting for text in the UI tree
 * outline. Each scenario seeds a user and a diary through the DI graph first, then calls
 * subscribe() and builds the activity; the seeding has to come first so the activity starts with
 * that user. Much of the work finishes off the main thread, so waitFor and waitForNo poll with
 * real sleeps. Between polls they drain the main looper and let Compose settle. Screen routes show
 * up in the outline as "Route: ..." lines, and several assertions use these to tell which screen
 * is open.
 */
package kz.torvelin.fitjournal.measurement

import kz.torvelin.fitjournal.subscribe
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import di.AppComponentImpl
import diary.Diary
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * From MainActivity's drawer: a weight added, edited and deleted; values kept apart by diary, one for a chosen date,
 * and a chosen type with its dates; the profile's Measurements; photos picked for a chosen date, shown, opened
 * and deleted.
 */
@RunWith(AppTestRunner::class)
class MeasurementScreensTest {
    /**
     * Resolved from the running application so seeding goes through the same repositories the
     * screens read.
     */
    private val component = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl

    /**
     * Returns the activity because the photo test must deliver picked-file results to it.
     */
    private fun openMeasurements(): Activity {
        runBlocking {
            val users = component.userManagerProvider.get()
            // Random ids give each call a fresh user and diary.
            users.saveUser(User(UUID.randomUUID().toString(), "fb", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
            users.saveDiary(Diary(UUID.randomUUID().toString(), "Personal", null, true))
        }
        subscribe()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The photo limit is a Remote Config default, which the gate sets after login.
        repeat(400) { if (component.remoteConfigProvider.get().getPhotoUploadLimit() == 0L) { settle(); Thread.sleep(10) } }
        ScreenDriver.click("Menu")
        ScreenDriver.click("Measurements")
        return activity
    }

    private fun settle() {
        // Posted main-thread tasks run first, so the Compose settle that follows sees their state
        // changes.
        ShadowLooper.idleMainLooper()
        ScreenDriver.settle()
    }

    /**
     * Polls up to 200 times 50 ms apart, about ten seconds, and matches anywhere in the outline,
     * so labels, routes and widget names all count; on timeout the outline goes into the error
     * message.
     */
    private fun waitFor(text: String) {
        repeat(200) {
            settle()
            if (ScreenDriver.outline().contains(text)) return
            Thread.sleep(50)
        }
        throw AssertionError("no \"$text\" on\n" + ScreenDriver.outline())
    }

    /**
     * The mirror of waitFor: it returns as soon as the text is gone and otherwise fails after
     * about ten seconds.
     */
    private fun waitForNo(text: String) {
        repeat(200) {
            settle()
            if (!ScreenDriver.outline().contains(text)) return
            Thread.sleep(50)
        }
        throw AssertionError("still \"$text\" on\n" + ScreenDriver.outline())
    }

    @Test
    fun weightIsAddedEditedAndDeleted() {
        openMeasurements()
        // A dash after the type name means that type has no value yet.
        waitFor("Weight —")
        ScreenDriver.click("Weight")
        waitFor("Add")
        ScreenDriver.click("Add")
        waitFor("Save")
        // A value that is not a number must not be saved.
        ScreenDriver.type("Value", "abc")
        ScreenDriver.click("Save")
        // A single settle is used instead of waitFor, because the check is that the screen stayed
        // on measurement_value.
        settle()
        assertTrue(ScreenDriver.outline().contains("Route: measurement_value"))
        ScreenDriver.type("Value", "82.5")
        ScreenDriver.click("Save")
        waitFor("Route: measurement_details")
        waitFor("82.5 kg")
        ScreenDriver.click("Back")
        // Back on the list, the row shows the latest value with its unit.
        waitFor("Weight 82.5 kg")
        ScreenDriver.click("82.5 kg")
        waitFor("Edit")
        ScreenDriver.click("Edit")
        waitFor("Save")
        ScreenDriver.type("Value", "81.9")
        ScreenDriver.click("Save")
        waitFor("81.9 kg")
        // Delete is pressed on the details screen; once the last value is gone, the overview falls
        // back to the dash.
        ScreenDriver.click("Delete")
        waitForNo("81.9 kg")
        ScreenDriver.click("Back")
        waitFor("Weight —")
    }

    @Test
    fun everyRefreshOfAnEmptyDiarysOverviewEndsItsLoading() {
        openMeasurements()
        waitFor("Weight —")
        // Two rounds, so a second refresh on a diary with no values must also clear "Progress",
        // not only the first one.
        repeat(2) {
            ScreenDriver.click("Refresh")
            waitForNo("Progress")
        }
    }

    /** A user whose personal diary is selected and who has a second one, "Gym diary", in MainActivity on Home. */
    private fun openHomeWithTwoDiaries() {
        runBlocking {
            val userId = UUID.randomUUID().toString()
            val diaries = component.diaryRepositoryProvider.get()
            // The first value syncDiary emits is the created Diary; only this personal one is
            // saved as the selected diary.
            val personal = diaries.syncDiary(userId, "Personal diary", null, true).first() as Diary
            diaries.syncDiary(userId, "Gym diary", null, false).first()
            component.userManagerProvider.get().saveUser(User(userId, "fb", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
            component.userManagerProvider.get().saveDiary(personal)
        }
        subscribe()
        // The activity is not kept; the wait for the diary name shows that Home has loaded.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("Personal diary")
    }

    /** From the drawer: Home's diary opens the diary list, where [diary] is selected; then the drawer's Measurements. */
    private fun selectDiaryAndOpenMeasurements(diary: String) {
        ScreenDriver.click("Menu")
        ScreenDriver.click("Home")
        waitFor("Personal diary")
        ScreenDriver.click("Personal diary")
        waitFor("Checkbox")
        ScreenDriver.click(diary)
        // Up to 200 polls for a "Checkbox [x]" line followed directly by the diary's text line,
        // which means the selection took effect before leaving; if it never shows, the loop ends
        // without failing.
        for (round in 0 until 200) {
            settle()
            // zipWithNext pairs each trimmed outline line with the one below it.
            if (ScreenDriver.outline().lines().map { it.trim() }.zipWithNext().any { it == "Checkbox [x]" to "Text \"$diary\"" }) break
            Thread.sleep(50)
        }
        ScreenDriver.click("Menu")
        ScreenDriver.click("Measurements")
    }

    @Test
    fun valuesFollowTheSelectedDiaryAndAChosenDate() {
        openHomeWithTwoDiaries()
        ScreenDriver.click("Menu")
        ScreenDriver.click("Measurements")
        waitFor("Weight —")
        ScreenDriver.click("Weight")
        waitFor("Add")
        ScreenDriver.click("Add")
        waitFor("Save")
        ScreenDriver.type("Value", "82.5")
        ScreenDriver.click("Save")
        waitFor("82.5 kg")

        selectDiaryAndOpenMeasurements("Gym diary")
        waitFor("Weight —")
        ScreenDriver.click("Weight")
        waitFor("Add")
        // Loading must end first; otherwise the missing 82.5 could just mean the values had not
        // arrived yet.
        waitForNo("(loading)")
        assertFalse(ScreenDriver.outline().contains("82.5 kg"))
        ScreenDriver.click("Add")
        waitFor("Save")
        val format = java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy")
        val earlier = java.time.LocalDate.now().minusMonths(1)
        // The date field is labelled with today's date in "d MMMM yyyy" and opens a picker; the
        // picker takes ISO text, which is what LocalDate.toString gives (yyyy-MM-dd).
        ScreenDriver.click(java.time.LocalDate.now().format(format))
        ScreenDriver.type("Date", earlier.toString())
        ScreenDriver.click("OK")
        ScreenDriver.type("Value", "75")
        ScreenDriver.click("Save")
        waitFor("Route: measurement_details")
        waitFor("75.0 kg")
        val lines = ScreenDriver.outline().lines().map { it.trim() }
        // The line right after the earlier date's label is its value, so this ties 75.0 to that
        // date; the typed "75" is shown as "75.0 kg".
        assertEquals("Text \"75.0 kg\"", lines[lines.indexOf("Text \"${earlier.format(format)}\"") + 1])
        assertFalse(ScreenDriver.outline().contains("82.5 kg"))
        ScreenDriver.click("Back")
        waitFor("Weight 75.0 kg")
        ScreenDriver.click("Weight")
        // The type's range runs from the earliest date to the latest; with one entry both ends are
        // the same date.
        waitFor(earlier.format(format) + " – " + earlier.format(format))
        assertFalse(ScreenDriver.outline().contains("Neck"))

        // Going back to the personal diary must show only its own value.
        selectDiaryAndOpenMeasurements("Personal diary")
        waitFor("Weight 82.5 kg")
        assertFalse(ScreenDriver.outline().contains("75.0 kg"))
    }

    @Test
    fun profileOpensTheMeasurements() {
        openHomeWithTwoDiaries()
        // Clicking the user's name opens the profile; "Sign in again" marks that screen.
        ScreenDriver.click("Alex")
        waitFor("Sign in again")
        ScreenDriver.click("Measurements")
        waitFor("Route: measurement_list")
        waitFor("Weight —")
    }

    /**
     * Answers the picker the activity started for a result with a cache file whose bytes are its
     * own name. It needs a request to be pending, or nextStartedActivityForResult returns null.
     */
    private fun pickPhoto(activity: Activity, name: String) {
        ScreenDriver.click("Pick photo")
        settle()
        val request = shadowOf(activity).nextStartedActivityForResult
        val file = File(activity.cacheDir, name).apply { writeBytes(name.toByteArray()) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }

    @Test
    fun photosArePickedShownOpenedAndDeleted() {
        val activity = openMeasurements()
        waitFor("Photos")
        ScreenDriver.click("Photos")
        waitFor("No photos yet")
        ScreenDriver.click("Add photos")
        waitFor("Pick photo")
        // The field is labelled with today's date; 2026-01-05 entered in the picker is shown as "5
        // January 2026".
        ScreenDriver.click(java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy")))
        ScreenDriver.type("Date", "2026-01-05")
        ScreenDriver.click("OK")
        waitFor("5 January 2026")
        assertFalse(ScreenDriver.outline().contains("Cancel"))
        pickPhoto(activity, "front.png")
        pickPhoto(activity, "back.png")
        ScreenDriver.click("Submit")
        waitFor("Route: photo_measurements_gallery")
        waitFor("Photo 2")
        ScreenDriver.click("Photo 1")
        waitFor("Route: photo_viewer")
        ScreenDriver.click("Back")
        waitFor("Photo 2")
        // Delete removes only the photo that is shown; the other stays, so the empty-gallery text
        // must not appear.
        ScreenDriver.click("Delete")
        waitForNo("Photo 2")
        assertTrue(ScreenDriver.outline().contains("Photo 1"))
        assertFalse(ScreenDriver.outline().contains("No photos yet"))
    }
}
