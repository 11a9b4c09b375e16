/*
 * Covers sign-in from StartActivity. A Google account is picked through the real sign-in hub
 * activity, onboarding chooses units, and MainActivity is started. The auth controller is also
 * called directly, to check that one profile is created per uid and found again later, and that a
 * failed login records exactly one error. settle and start pump Robolectric's main looper so Parse
 * and DataStore replies reach the UI before assertions. ScreenDriver outlines show the current
 * route as text.
 */
package kz.torvelin.fitjournal.signin

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Looper
import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import auth.SignInProvider
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseException
import credentials.Credentials
import com.parse.ParseQuery
import di.AppComponentImpl
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.activity.MainActivity
import kz.torvelin.fitjournal.activity.StartActivity
import kz.torvelin.fitjournal.common.user.data.entity.B4UserObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import preferences.PreferencesMapper

/** Sign-in, the account bootstrap and the onboarding, from StartActivity. */
@RunWith(AppTestRunner::class)
class SignInTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val component get() = (app as FitJournalApplication).generatedComponent() as AppComponentImpl

    /** Runs the main looper until the work the app sends off it (Parse, DataStore) has come back. */
    private fun settle() {
        var quiet = 0
        // Four quiet passes in a row are needed. The check comes after the sleep so that it
        // catches work posted back from other threads during the sleep.
        while (quiet < 4) {
            ShadowLooper.idleMainLooper()
            ScreenDriver.settle()
            Thread.sleep(100)
            quiet = if (shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0
        }
    }

    /** StartActivity past its splash. */
    private fun start(): StartActivity {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Moves the looper clock two seconds ahead, so delayed splash tasks run without real
        // waiting.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        settle()
        return activity
    }

    private fun loggedIn() = runBlocking { component.userManagerProvider.get().isLoggedIn() }

    @Test
    fun googleSignInThenUnitsAndOnboardingOpenMainActivityAndTheNextStartGoesStraightOn() {
        // The shadow AccountManager now holds a Google account for the picker to return.
        shadowOf(AccountManager.get(app)).addAccount(Account("ann@example.com", "com.google"))
        val activity = start()
        ScreenDriver.click("Sign in with Google")
        // Google's account picker answers the sign-in screen.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, picker.intent).setup().get()
        // The hub's result code and intent are delivered back to StartActivity as the picker's
        // answer.
        shadowOf(activity).receiveResult(picker.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        settle()
        assertTrue(ScreenDriver.outline().contains("Route: onboarding_units"))

        ScreenDriver.click("Pounds, miles")
        ScreenDriver.click("Inches")
        ScreenDriver.click("Next")
        settle()
        // Three more Next clicks step through the rest of onboarding without settling in between.
        repeat(3) { ScreenDriver.click("Next") }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The saved user must carry the uid of the signed-in Firebase account and the units chosen
        // during onboarding.
        val user = runBlocking { component.userManagerProvider.get().loadUserWithDiary() }
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, user.firebaseUserId)
        assertEquals(UnitSystem.LB_MI, user.measurementSystem)
        assertEquals(LengthUnit.INCHES, user.lengthMeasurementSystem)
        assertTrue(user.diaryEntry!!.isPersonal)

        // A second start with the user saved skips sign-in and onboarding and goes straight to
        // MainActivity.
        start()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFirstSignInCreatesTheProfileAndALaterOneFindsIt() = runBlocking {
        val auth = component.authControllerProvider.get()
        // A first sign-in for a uid creates the profile with KG_KM as its system and a personal
        // diary.
        auth.authenticate("uid-1", "Ann", "ann@example.com", SignInProvider.APPLE)
        val created = component.userManagerProvider.get().loadUserWithDiary()
        assertEquals("Ann", created.name)
        assertEquals(UnitSystem.KG_KM, created.measurementSystem)
        assertTrue(created.diaryEntry!!.isPersonal)

        // Signed out on this device, the same user signs in again.
        PreferencesMapper(component.dataStoreManagerProvider.get()).resetUser()
        auth.authenticate("uid-1", "Ann", "ann@example.com", SignInProvider.APPLE)
        val found = component.userManagerProvider.get().loadUserWithDiary()
        // The same id and diary show the existing profile was reused, and the Parse query confirms
        // there is only one profile row for the uid.
        assertEquals(created.id, found.id)
        assertEquals(created.diaryEntry, found.diaryEntry)
        val profiles = ParseQuery.getQuery(B4UserObject::class.java).whereEqualTo("firebaseUserId", "uid-1").find()
        assertEquals(1, profiles.size)
    }

    @Test
    fun aSignInReportsNoCrashAndAFailingOneReportsItsError() = runBlocking {
        // The recorded list is cleared first and kept as a live reference, so it also shows
        // reports made later in the test.
        val reports = FirebaseCrashlytics.getInstance().recordedExceptions.apply { clear() }
        val auth = component.authControllerProvider.get()
        // A null email is accepted for both the first and the repeated sign-in.
        auth.authenticate("uid-2", "Bo", null, SignInProvider.APPLE)
        PreferencesMapper(component.dataStoreManagerProvider.get()).resetUser()
        auth.authenticate("uid-2", "Bo", null, SignInProvider.APPLE)
        assertTrue(reports.toString(), reports.isEmpty())

        // No profile is stored under this uid.
        assertTrue(runCatching { auth.login(null, Credentials("uid-unknown")) }.isFailure)
        // Exactly one report is recorded, and it is the Parse error from the failed login.
        assertEquals(1, reports.size)
        assertTrue(reports.single() is ParseException)
    }

    @Test
    fun aRefusedSignInShowsTheErrorAndTheScreenStays() {
        start()
        // This sign-in is expected to be refused: the message shows, the route stays on auth, and
        // no user is logged in.
        ScreenDriver.click("Sign in with Apple")
        settle()
        val screen = ScreenDriver.outline()
        assertTrue(screen, screen.contains("Sign-in failed. Please try again."))
        assertTrue(screen.contains("Route: auth"))
        assertFalse(loggedIn())
    }
}
