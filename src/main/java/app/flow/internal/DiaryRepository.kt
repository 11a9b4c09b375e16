/*
 * Exposes diary operations as flows. Each operation runs a collector extension on scope under
 * Dispatchers.IO. Each one also routes upstream exceptions to a DiaryFlowHandler tagged with its
 * own number, then wraps the flow in IndexedFlow or DateFlow along with this repository and the
 * user id. Work inside flow { } starts only when the flow is collected. The cache lookups in
 * getDiaries and getDiary run immediately, and a hit returns flowOf the cached data, which is why
 * both return Any.
 */
package app.flow.internal

import app.diary.CreatePersonalDiaryCoroutine
import app.diary.deleteEntryCollector
import app.diary.DiaryCache
import app.diary.getEntriesCollector
import app.diary.getEntryCollector
import app.diary.saveEntryCollector
import app.diary.upsertEntryCollector
import app.sync.DateFlow
import crash.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import app.diary.GenericDelegate

class DiaryRepository(
    val localDataSource: DiaryCache,
    private val scope: GenericDelegate,
    val crashlyticsManager: CrashReporter,
) {
    /**
     * The collector is handed this FlowCollector, so anything it emits passes through flowOn and
     * then catch.
     */
    suspend fun syncDiary(userId: String, entryName: String, secretValue: String?, unlockedCapsule: Boolean): IndexedFlow =
        IndexedFlow(
            flow { scope.saveEntryCollector(userId, entryName, secretValue, unlockedCapsule, this) }
                .flowOn(Dispatchers.IO)
                .catch(DiaryFlowHandler(this, 0)),
            this, userId, 0
        )

    /**
     * Wrapped in DateFlow, which also receives entryName; the collector itself receives only
     * entryName, not userId.
     */
    suspend fun syncUser(userId: String, entryName: String): DateFlow =
        DateFlow(
            flow { scope.deleteEntryCollector(entryName, this) }
                .flowOn(Dispatchers.IO)
                .catch(DiaryFlowHandler(this, 1)),
            this, userId, entryName, 1
        )

    // Cached entries are served directly; the remote source is queried only when the cache is empty.
    suspend fun getDiaries(userId: String): Any = localDataSource.getEntries(userId).takeIf { it.isNotEmpty() }
        ?.let { flowOf(it) } ?: IndexedFlow(
            flow { scope.getEntriesCollector(userId, this) }
                .flowOn(Dispatchers.IO)
                .catch(DiaryFlowHandler(this, 2)),
            this, userId, 1
        )

    /**
     * Scans all of the user's cached entries for a matching diaryId; a miss, including an empty
     * cache, falls back to the remote lookup.
     */
    suspend fun getDiary(userId: String, diaryId: String): Any = localDataSource.getEntries(userId).find { it.diaryId == diaryId }
        ?.let { flowOf(it) } ?: IndexedFlow(
            flow { scope.getEntryCollector(diaryId, this) }
                .flowOn(Dispatchers.IO)
                .catch(DiaryFlowHandler(this, 3)),
            this, userId, 2
        )

    /**
     * The arguments are reordered for the collector, with entryName passed last.
     */
    suspend fun updateDiary(userId: String, entryName: String, secretValue: String, unlockedCapsule: String?): IndexedFlow =
        IndexedFlow(
            flow { scope.upsertEntryCollector(userId, secretValue, unlockedCapsule, entryName, this) }
                .flowOn(Dispatchers.IO)
                .catch(DiaryFlowHandler(this, 4)),
            this, userId, 3
        )

    /**
     * Instead of calling a collector extension, this builds a CreatePersonalDiaryCoroutine and
     * invokes it with the flow collector.
     */
    suspend fun deleteDiary(userId: String, entryName: String, secretValue: String): IndexedFlow =
        IndexedFlow(
            flow { CreatePersonalDiaryCoroutine(scope, userId, entryName, secretValue)(this) }
                .flowOn(Dispatchers.IO)
                .catch(DiaryFlowHandler(this, 5)),
            this, userId, 4
        )
}
