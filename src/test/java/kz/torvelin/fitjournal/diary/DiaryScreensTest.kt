package kz.torvelin.fitjournal.diary

import kz.torvelin.fitjournal.subscribe
import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import di.AppComponentImpl
import diary.Diary
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The diary list and the diary details in MainActivity, for a signed-in user with a personal diary. */
@RunWith(AppTestRunner::class)
class DiaryScreensTest {
    private val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl

    /** Parse's local store lives as long as the process, so each test has its own user. */
    private val userId = "diary-user-" + System.nanoTime()

    @Before
    fun signIn() = runBlocking {
        val personal = app.diaryRepositoryProvider.get().syncDiary(userId, "Alex", null, true).first() as Diary
        app.userManagerProvider.get().saveUser(User(userId, "f1", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
        app.userManagerProvider.get().saveDiary(personal)
        subscribe()
    }

    @Test
    fun diaryIsCreatedListedSelectedAfterANewStartAndDeleted() {
        val first = openDiaryList()
        click("Create diary")
        ScreenDriver.type("Name", "Cutting 2026")
        ScreenDriver.type("Comment", "12 weeks")
        click("Save")
        settleUntilSaved("Cutting 2026")
        click("Back")
        assertEquals(listOf("Personal diary", "Cutting 2026"), rows())
        click("Cutting 2026")
        settleUntil { selected() == "Cutting 2026" }
        first.pause().stop().destroy()

        openDiaryList()
        assertEquals("Cutting 2026", selected())
        click("Delete")
        settleUntil { rows().size == 1 }
        assertEquals(listOf("Personal diary"), rows())
    }

    @Test
    fun diaryIsRenamedAndABlankNameIsNotSaved() {
        runBlocking { app.diaryRepositoryProvider.get().syncDiary(userId, "Cutting", "12 weeks", false).first() }
        openDiaryList()
        click("Edit")
        assertEquals(listOf("Diary", "Name", "Cutting", "Comment", "12 weeks", "Save"), ScreenDriver.texts().drop(3))
        ScreenDriver.type("Name", "  ")
        click("Save")
        click("Back")
        assertEquals(listOf("Personal diary", "Cutting"), rows())
        click("Edit")
        ScreenDriver.type("Name", " Cutting 2026 ")
        click("Save")
        settleUntilSaved("Cutting 2026")
        click("Back")
        assertEquals(listOf("Personal diary", "Cutting 2026"), rows())
    }

    /** MainActivity on Home, where Home's diary entry navigates to diary_list. */
    private fun openDiaryList(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        app.composeNavigatorProvider.get().navigate("diary_list")
        settleLoaded()
        return controller
    }

    private fun click(text: String) {
        ScreenDriver.click(text)
        settleLoaded()
    }

    /** Settles until the screen has loaded what it shows. */
    private fun settleLoaded() {
        settle()
        settleUntil { "(loading)" !in ScreenDriver.outline() }
    }

    /** The diaries listed: the texts between the title and the create button, less the row actions. */
    private fun rows() = ScreenDriver.texts().let { it.subList(it.indexOf("Diaries") + 1, it.indexOf("Create diary")) }
        .filter { it != "Edit" && it != "Delete" }

    /** The diary whose row is checked. */
    private fun selected(): String? = ScreenDriver.outline().lines().map { it.trim() }.zipWithNext()
        .singleOrNull { it.first == "Checkbox [x]" }?.second?.removePrefix("Text \"")?.removeSuffix("\"")

    /** Lets the screen, the view models and the stores (on their own threads) finish. */
    private fun settle() = repeat(6) {
        ShadowLooper.idleMainLooper()
        ScreenDriver.settle()
        Thread.sleep(50)
    }

    /** Settles until the user's diaries, as the repository keeps them, hold one named [name]. */
    private fun settleUntilSaved(name: String) = settleUntil { app.diaryCacheProvider.get().getEntries(userId).any { it.diaryName == name } }

    /** Settles until [done], for the stores' writes, which take several rounds. */
    private fun settleUntil(done: () -> Boolean) {
        for (round in 0 until 50) if (done()) return else settle()
    }
}
