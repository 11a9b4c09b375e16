package kz.torvelin.fitjournal.exercise

import kz.torvelin.fitjournal.subscribe
import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import di.AppComponentImpl
import diary.Diary
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.FitJournalApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

const val USER = "exercise-user"
const val DIARY = "exercise-diary"

/** The app's component, with a user and their diary stored as after a sign-in. */
fun signIn(): AppComponentImpl {
    val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
    runBlocking {
        app.userManagerProvider.get().saveUser(User(USER, "firebase-$USER", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
        app.userManagerProvider.get().saveDiary(Diary(DIARY, "Personal", null, true))
    }
    subscribe()
    return app
}

fun day(text: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text)!!

/**
 * Runs the main looper and the screen until [text] shows (or is gone) on three polls in a row, or
 * 5 s pass: the data work runs on other threads.
 */
fun waitFor(text: String, present: Boolean = true) {
    var seen = 0
    repeat(50) {
        ShadowLooper.idleMainLooper()
        ScreenDriver.settle()
        seen = if (ScreenDriver.texts().contains(text) == present) seen + 1 else 0
        if (seen == 3) return
        Thread.sleep(100)
    }
}
