/*
 * Checks that DiaryCreator gives an empty flow for a name shorter than two characters and one
 * diary for a two-character name. A user is signed up first through the auth controller. The
 * creator is built from the component's user remote and user manager.
 */
package kz.torvelin.fitjournal.diary

import app.diary3.DiaryCreator
import credentials.Credentials
import di.AppComponentImpl
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** DiaryCreator (app/diary3), which the profile's name edit calls: a name of one character is refused. */
@RunWith(AppTestRunner::class)
class DiaryCreatorTest {
    @Test
    fun aNameShorterThanTwoCharactersIsNotSent() = runBlocking {
        val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
        app.authControllerProvider.get().signUp(null, "FJ User", Credentials("uid-rules"))
        val creator = DiaryCreator(app.userRemoteProvider.get(), app.userManagerProvider.get())
        // toList collects each flow to completion, so a refused name must end with no element at
        // all, not a null one.
        assertTrue(creator.createDiary("").toList().isEmpty())
        assertTrue(creator.createDiary("A").toList().isEmpty())
        assertEquals("Al", creator.createDiary("Al").single()!!.name)
    }
}
