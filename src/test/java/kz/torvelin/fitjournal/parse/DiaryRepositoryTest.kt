/*
 * Checks DiaryRepository against Parse, each test with its own user id so the backend rows don't
 * mix. Most repository calls return flows, and the test takes the first value or the whole list of
 * values. list() builds a fresh repository with an empty cache each time, so its result reflects
 * what Parse holds. One shared CrashReporter lets a test count the exceptions the repository
 * records.
 */
package kz.torvelin.fitjournal.parse

import android.util.LruCache
import app.diary.DiaryCache
import app.diary.GenericDelegate
import app.flow.internal.DiaryRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crash.CrashReporter
import diary.Diary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The diary jobs through the app's DiaryRepository, on the Parse set up at the app's start. */
@RunWith(AppTestRunner::class)
class DiaryRepositoryTest {
    /**
     * Shared by every repository here, so recorded exceptions can be counted across calls.
     */
    private val crash = CrashReporter(FirebaseCrashlytics.getInstance())

    /** A repository with an empty cache, as after a new start of the app. */
    private fun repository() = DiaryRepository(DiaryCache().apply { cache = LruCache(12) }, GenericDelegate(crash), crash)

    @Suppress("UNCHECKED_CAST")
    private suspend fun list(userId: String) = (repository().getDiaries(userId) as Flow<List<Diary>>).first()

    @Test
    fun diaryIsCreatedListedAndDeleted() = runBlocking {
        val repository = repository()
        val created = repository.syncDiary("diary-user", "Strength", "heavy days", false).first() as Diary
        assertEquals(Diary(created.diaryId, "Strength", "heavy days", false), created)
        assertEquals(listOf(created), list("diary-user"))

        // syncUser with a diary id emits true, and after it the diary is gone from Parse.
        assertEquals(true, repository.syncUser("diary-user", created.diaryId).first())
        assertEquals(emptyList<Diary>(), list("diary-user"))
    }

    @Test
    fun personalDiaryIsOverwrittenOnlyWhenTheUserHasOne() = runBlocking {
        val repository = repository()
        // The count before the call is taken so only exceptions from this call are counted.
        val before = crash.crashlytics.recordedExceptions.size
        // With no personal diary, deleteDiary completes without emitting anything and records an
        // IllegalStateException.
        assertEquals(emptyList<Any?>(), repository.deleteDiary("personal-user", "Mine", "").toList())
        assertTrue(crash.crashlytics.recordedExceptions.drop(before).any { it is IllegalStateException })

        val personal = repository.syncDiary("personal-user", "Personal", "", true).first() as Diary
        // With exactly one personal diary, it emits that diary with the new name and description,
        // keeping its id and personal flag.
        val renamed = repository.deleteDiary("personal-user", "Mine", "notes").first() as Diary
        assertEquals(Diary(personal.diaryId, "Mine", "notes", true), renamed)
        assertEquals(listOf(renamed), list("personal-user"))
    }

    @Test
    fun personalDiaryIsNotOverwrittenWhenTheUserHasTwo() = runBlocking {
        val repository = repository()
        repeat(2) { repository.syncDiary("two-personal", "Personal", null, true).first() }
        // With two personal diaries, nothing is emitted and both keep the name "Personal".
        assertEquals(emptyList<Any?>(), repository.deleteDiary("two-personal", "Mine", "").toList())
        assertEquals(listOf("Personal", "Personal"), list("two-personal").map { it.diaryName })
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun listedDiariesComeFromTheCacheWhichFollowsTheRepositorysChanges() = runBlocking {
        val repository = repository()
        val cutting = repository.syncDiary("cache-user", "Cutting", null, false).first() as Diary
        // saved to Parse past this repository, so not in its cache
        repository().syncDiary("cache-user", "Bulk", null, false).first()
        repository.updateDiary("cache-user", cutting.diaryId, "Cutting 2026", "12 weeks").first()
        val renamed = Diary(cutting.diaryId, "Cutting 2026", "12 weeks", false)
        // The tested repository lists only the renamed "Cutting 2026", not "Bulk", so the list
        // comes from its cache, which already holds the update.
        assertEquals(listOf(renamed), (repository.getDiaries("cache-user") as Flow<List<Diary>>).first())
        assertEquals(renamed, (repository.getDiary("cache-user", cutting.diaryId) as Flow<Diary>).first())
        // A fresh repository reads Parse and sees both diaries, with the rename already saved
        // there.
        assertEquals(listOf("Cutting 2026", "Bulk"), list("cache-user").map { it.diaryName })
    }
}
