/*
 * Keeps a user's workout diary in step between a remote workout source and a local record cache.
 * Most methods take a remote Flow, pass its failures to the crash reporter through catch, and
 * write each emitted response into the cache in map, passing the response on unchanged. Because
 * catch sits before map, a failed remote call completes the flow without emitting, so nothing is
 * cached. getEntries, getDayEntries and getEntriesForPeriod first check the cache and return a
 * single-value flowOf when it is enough. Each instance adds itself to the exercise repository's
 * listeners when it is built.
 */
package app.sync

import app.history.HistoryCutoff
import app.workout.sync.RecordCache
import com.sun.jna.Y_2
import crash.CrashReporter
import exercise.ExerciseRepository
import interactor.SyncInteractor
import app.workout.sync.saveDiaryRecord
import app.workout.sync.saveExerciseRecords
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import preferences.PreferencesStore
import remote.WorkoutRepository
import workout.WorkoutExercise
import workout.WorkoutRecord
import workout.WorkoutRequest
import java.util.Date
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject

class DiaryRepository(
    val remoteSource: WorkoutRepository,
    val localDataSource: RecordCache,
    val syncScheduler: SyncInteractor,
    val preferences: PreferencesStore,
    val crashlytics: CrashReporter,
    exerciseRepository: ExerciseRepository,
) {
    /**
     * Every construction adds this instance to exerciseRepository.listeners, and nothing in this
     * class removes it.
     */
    init {
        exerciseRepository.listeners.add(this)
    }

    /**
     * Each response is stored with saveSet under the user and the date string before it is
     * emitted.
     */
    suspend fun getDiaryResponse(userId: String, diaryId: String, date: String, request: WorkoutRequest) =
        remoteSource.queryDiary(userId, diaryId, date, request)
            .catch { crashlytics.recordException(it) }
            .map { response -> response.also { localDataSource.saveSet(userId, date, it) } }

    /**
     * For each response from deleteRecord, the same entry is removed from the user's local cache.
     */
    suspend fun saveEntry(userId: String, entry: WorkoutRecord) =
        remoteSource.deleteRecord(entry)
            .catch { crashlytics.recordException(it) }
            .map { response -> response.also { localDataSource.removeRecord(userId, entry) } }

    /**
     * Picks the cached diary records whose date gives the same Y_2.N result as the given date
     * under one pattern. It sends a copy of that list to deleteRecords and hands each response,
     * with the picked list, to RecordSaveCollector in mode 0 and with an empty downstream
     * collector.
     */
    suspend fun getEntriesForDate(userId: String, diaryId: String, date: Date) =
        localDataSource.getDiaryRecords(userId, diaryId).filter { entry ->
            Y_2.N("yyyy-MM-dd", entry.date) == Y_2.N("yyyy-MM-dd", date)
        }.let { oldEntries ->
            remoteSource.deleteRecords(ArrayList(oldEntries))
                .catch { crashlytics.recordException(it) }
                .map { response -> response.also { RecordSaveCollector(FlowCollector { }, this@DiaryRepository, userId, oldEntries, 0).emit(it) } }
        }

    /**
     * queryAbsences gets only entry. The user, date string and entry go to SetUpdateCollector in
     * mode 0.
     */
    suspend fun insertRemoteExercise(userId: String, diaryId: String, dateString: String, entry: String) =
        remoteSource.queryAbsences(entry)
            .catch { crashlytics.recordException(it) }
            .map { response -> response.also { SetUpdateCollector(FlowCollector { }, this@DiaryRepository, userId, dateString, entry, 0).emit(it) } }

    /**
     * For example, with 5 cached records and count 20, it asks the remote for 15 records at offset
     * 5. It saves them and returns the first 20 cached records, with true when that page held any
     * record. With count 3, it returns the first 3 and false and makes no remote call.
     */
    suspend fun getEntries(
        userId: String,
        diaryId: String,
        count: Int,
        refresh: Boolean,
    ): Flow<Pair<List<WorkoutRecord>, Boolean>> {
        // Clearing first makes the local size 0, so the whole count is fetched from the remote.
        if (refresh) {
            localDataSource.clearDiary(userId, diaryId)
        }
        val local = localDataSource.getDiaryRecords(userId, diaryId)
        // Enough records are cached locally, no remote page is needed
        if (count <= local.size) {
            return flowOf(Pair(localDataSource.getDiaryRecords(userId, diaryId).take(count), false))
        }
        val remoteSize = count - local.size
        val localSize = local.size
        return remoteSource.queryPage(userId, diaryId, remoteSize, localSize)
            .catch { crashlytics.recordException(it) }
            .map { records ->
                localDataSource.saveRecords(userId, records)
                Pair(localDataSource.getDiaryRecords(userId, diaryId).take(count), records.isNotEmpty())
            }
    }

    /**
     * The cached records are narrowed to this user and diary. If any of them falls on the
     * requested day under the Y_2.N comparison, that day is served from getDiaryRecords.
     */
    suspend fun getDayEntries(userId: String, diaryId: String, date: Date): Flow<List<WorkoutRecord>> {
        val entries = localDataSource.getRecords(userId).filter { entry ->
            entry.userId == userId
        }.filter { entry ->
            entry.diaryId == diaryId
        }.sortedByDescending { it.date }
        // Serve the day from the cache when it already holds records of that day
        if (entries.isNotEmpty() && entries.any { lastEntry ->
                Y_2.N("yyyy-MM-dd", lastEntry.date) == Y_2.N("yyyy-MM-dd", date)
            }
        ) {
            return flowOf(localDataSource.getDiaryRecords(userId, diaryId).filter { entry ->
                Y_2.N("yyyy-MM-dd", entry.date) == Y_2.N("yyyy-MM-dd", date)
            })
        }
        // No cached record matches the day, so the day is fetched remotely and saved to the cache.
        return remoteSource.queryEntriesForDate(userId, diaryId, date)
            .catch { crashlytics.recordException(it) }
            .map { records -> records.also { localDataSource.saveRecords(userId, it) } }
    }

    /**
     * Always queries the remote without checking the cache, then caches whatever comes back.
     */
    suspend fun getEntriesBetween(userId: String, diaryId: String, fromDate: String, toDate: String) =
        remoteSource.queryEntriesBetween(userId, diaryId, fromDate, toDate)
            .catch { crashlytics.recordException(it) }
            .map { records -> records.also { localDataSource.saveRecords(userId, it) } }

    suspend fun getEntriesForPeriod(
        userId: String,
        diaryId: String,
        dateRange: HistoryCutoff,
        refresh: Boolean,
    ): Flow<List<WorkoutRecord>> {
        if (refresh) {
            localDataSource.clearDiary(userId, diaryId)
        }
        val entries = localDataSource.getRecords(userId).filter { entry ->
            entry.userId == userId
        }.filter { entry ->
            entry.diaryId == diaryId
        }
        if (entries.isNotEmpty()) {
            // The cached period already reaches back far enough
            if (localDataSource.period.cutoffDate() <= dateRange.cutoffDate()) {
                return flowOf(localDataSource.getDiaryRecords(userId, diaryId).filter { entry ->
                    entry.date >= dateRange.cutoffDate()
                })
            }
            // The stored period is widened once the remote fetch succeeds. When the cache is
            // empty it is left unchanged and the remote query runs anyway.
        }
        val date = dateRange.cutoffDate()
        return remoteSource.queryEntriesSince(userId, diaryId, date)
            .catch { crashlytics.recordException(it) }
            .map { records ->
                records.also {
                    localDataSource.saveRecords(userId, it)
                    // entries was captured before saveRecords ran, so the period is widened only
                    // if the cache held records before this fetch.
                    if (entries.isNotEmpty()) {
                        localDataSource.period = dateRange
                    }
                }
            }
    }

    /**
     * saveExerciseRecords sends values into the callbackFlow. Each value removes updatedEntry from
     * the cache, and the value is then cast to B4WorkoutRecordObject, passed through syncRecord
     * and saved. A failed cast throws inside map, which is below catch, so the exception reaches
     * the collector and is not reported.
     */
    suspend fun deleteAbsences(userId: String, diaryId: String, entry: WorkoutRecord, updatedEntry: WorkoutRecord) =
        callbackFlow<Any?> { saveExerciseRecords(this, entry, updatedEntry, remoteSource, userId, diaryId) }
            .catch { crashlytics.recordException(it) }
            .map { response ->
                response.also {
                    localDataSource.removeRecord(userId, updatedEntry)
                    localDataSource.saveRecord(userId, syncScheduler.syncRecord(it as B4WorkoutRecordObject))
                }
            }

    /**
     * Same collector as getEntriesForDate but in mode 1, given the list that was sent to
     * saveRecords.
     */
    suspend fun insertRemoteDate(userId: String, entries: List<WorkoutRecord>) =
        remoteSource.saveRecords(entries)
            .catch { crashlytics.recordException(it) }
            .map { response -> response.also { RecordSaveCollector(FlowCollector { }, this@DiaryRepository, userId, entries, 1).emit(it) } }

    /**
     * Each value from saveDiaryRecord is cast without a check to a list of records and saved for
     * the user.
     */
    suspend fun syncAllAbsences(userId: String, diaryId: String, entry: WorkoutRecord, exercise: WorkoutExercise) =
        callbackFlow<Any?> { saveDiaryRecord(this, exercise, entry, userId, diaryId, remoteSource) }
            .catch { crashlytics.recordException(it) }
            .map { response -> response.also { @Suppress("UNCHECKED_CAST") localDataSource.saveRecords(userId, it as List<WorkoutRecord>) } }

    /**
     * The response from saveComment goes to SetUpdateCollector in mode 1, with diaryId in the
     * position where insertRemoteExercise passes the date string.
     */
    suspend fun saveRemoteAbsences(userId: String, diaryId: String, page: String) =
        remoteSource.saveComment(diaryId, page)
            .catch { crashlytics.recordException(it) }
            .map { response -> response.also { SetUpdateCollector(FlowCollector { }, this@DiaryRepository, userId, diaryId, page, 1).emit(it) } }

    /**
     * Only request reaches the remote. The statistics response is cached with saveSet under
     * fromDate, the same store getDiaryResponse writes to.
     */
    suspend fun getStatistics(userId: String, diaryId: String, fromDate: String, request: WorkoutRequest) =
        remoteSource.getStatistics(request)
            .catch { crashlytics.recordException(it) }
            .map { response -> response.also { localDataSource.saveSet(userId, fromDate, it) } }
}
