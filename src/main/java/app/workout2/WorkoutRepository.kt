/*
 * Bridges a remote workout source and the local record cache: each method reads the user's cached
 * diary records for the exercise, takes the highest position on the target day (0 when none) and
 * passes it to a remote call. It then wraps the result in catch(RepositoryFlowHandler(this, null,
 * n)) and RecordSyncFlow(..., this, id, n), giving both the same n. That n runs from 0 to 3,
 * matching the modes RecordCollector switches on.
 */
package app.workout2

import app.workout.sync.RecordCache
import app.workout.sync.saveExerciseObject
import com.sun.jna.Y_2
import crash.CrashReporter
import exercises.Exercise
import interactor.SyncInteractor
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import workout.WorkoutRecord
import java.util.Date

/**
 * Members are public because RecordCollector reads transformer and localDataSource directly
 * through the repository.
 */
class WorkoutRepository(
    val remoteSource: remote.WorkoutRepository,
    val localDataSource: RecordCache,
    val transformer: SyncInteractor,
    val crashlytics: CrashReporter
) {
    // New records continue after the highest position already stored for the given day.
    suspend fun fetchDay(id: String, exercise: String, date: Date, data: List<WorkoutDataItem>) = RecordSyncFlow((remoteSource.fetchDay(id, exercise, date, data, localDataSource.getDiaryRecords(id, exercise).filter { Y_2.N("yyyy-MM-dd", it.date) == Y_2.N("yyyy-MM-dd", date) }.maxOfOrNull { it.position } ?: 0)).catch(RepositoryFlowHandler(this, null, 0)), this, id, 0)

    // Records of the given day are sent for today, with positions continuing after today's highest one.
    suspend fun observeDay(id: String, exercise: String, date: Date) =
        RecordSyncFlow((remoteSource.observeDay(id, exercise, Date(), localDataSource.getDiaryRecords(id, exercise).filter { Y_2.N("yyyy-MM-dd", it.date) == Y_2.N("yyyy-MM-dd", date) }, localDataSource.getDiaryRecords(id, exercise).filter { Y_2.N("yyyy-MM-dd", it.date) == Y_2.N("yyyy-MM-dd", Date()) }.maxOfOrNull { it.position } ?: 0)).catch(RepositoryFlowHandler(this, null, 1)), this, id, 1)


    /**
     * Makes the same remote fetchDay call as fetchDay, differing only in mode 2; positions 1, 3
     * and 2 stored on the date give a base of 3.
     */
    suspend fun observeDayWithData(id: String, exercise: String, date: Date, data: List<WorkoutDataItem>) = RecordSyncFlow((remoteSource.fetchDay(id, exercise, date, data, localDataSource.getDiaryRecords(id, exercise).filter { Y_2.N("yyyy-MM-dd", it.date) == Y_2.N("yyyy-MM-dd", date) }.maxOfOrNull { it.position } ?: 0)).catch(RepositoryFlowHandler(this, null, 2)), this, id, 2)



    /** Copies of the records go to the date, with positions continuing after the date's highest one. */
    suspend fun saveDiary(id: String, exercise: String, date: Date, records: List<WorkoutRecord>) =
        RecordSyncFlow((remoteSource.observeDay(id, exercise, date, records, localDataSource.getDiaryRecords(id, exercise).filter { Y_2.N("yyyy-MM-dd", it.date) == Y_2.N("yyyy-MM-dd", date) }.maxOfOrNull { it.position } ?: 0)).catch(RepositoryFlowHandler(this, null, 1)), this, id, 1)

    /**
     * Mode 3 falls to RecordCollector's else branch, which saves the emitted value without
     * transformer mapping.
     */
    suspend fun updateRecord(id: String, exercise: String, item: WorkoutRecord, selectedItem: Exercise) = RecordSyncFlow(callbackFlow<WorkoutRecord?> { saveExerciseObject(item, selectedItem, id, exercise, remoteSource) }.catch(RepositoryFlowHandler(this, null, 3)), this, id, 3)


}
