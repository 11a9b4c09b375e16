/*
 * Acts as a flow collector that stores each received sync result locally and passes a reloaded or
 * converted result to a downstream collector. The private constructor packs either a SyncContext
 * path (state 0) or an ExerciseRepository path (state 1) into untyped fields. emit casts those
 * fields back according to state, so each field is only meaningful together with the state value
 * that the public constructor set.
 */
package app.sync

import com.parse.ParseObject
import com.sun.jna.Y_2
import kotlinx.coroutines.flow.FlowCollector
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject
import workout.ExerciseType
import workout.WorkoutRecord
import exercise.ExerciseRepository

/**
 * In state 0, entity and value hold the two WorkoutRecords. In state 1, entity holds the exercise
 * name and value holds the ExerciseType.
 */
class ExerciseSyncCollector private constructor(
    private val collector: FlowCollector<Any?>,
    private val repository: Any,
    private val userId: String,
    private val entity: Any,
    private val value: Any,
    private val date: String,
    private val state: Int
) : FlowCollector<Any?> {

    constructor(
        collector: FlowCollector<Any?>,
        syncContext: SyncContext,
        userId: String,
        record: WorkoutRecord,
        syncData: WorkoutRecord,
        date: String
    ) : this(collector, syncContext, userId, record, syncData, date, 0)

    constructor(
        collector: FlowCollector<Any?>,
        exerciseRepository: ExerciseRepository,
        userId: String,
        date: String,
        name: String,
        exerciseType: ExerciseType
    ) : this(collector, exerciseRepository, userId, name, exerciseType, date, 1)

    override suspend fun emit(value: Any?) {
        if (state == 0) {
            // The received value must be a B4WorkoutRecordObject in this state; any other type
            // throws ClassCastException.
            val workoutRecordResult = value as B4WorkoutRecordObject

            val repository = repository as SyncContext
            // Both records are saved before the backend object is synced, and the synced result is
            // saved afterwards, so the reload below sees all three writes.
            repository.localDataSource.saveRecord(userId, entity as WorkoutRecord)
            repository.localDataSource.saveRecord(userId, this.value as WorkoutRecord)
            workoutRecordResult.let { backendObject ->
                repository.syncScheduler.syncRecord(backendObject)
            }.let { syncedRecord ->
                repository.localDataSource.saveRecord(userId, syncedRecord)
            }
            // The date argument scopes the query. The filter keeps only records whose date, passed
            // through Y_2.N with the same pattern, equals the entity record's date passed the same
            // way.
            val reloadedRecords =
                repository.localDataSource.getDiaryRecords(userId, date).filter { item ->
                    Y_2.N(
                        "yyyy-MM-dd",
                        item.date
                    ) == Y_2.N(
                        "yyyy-MM-dd",
                        (entity as WorkoutRecord).date
                    )
                }
            collector.emit(reloadedRecords)
        } else {
            val excerciseResult: ParseObject = value as B4ExerciseObject
            val repository = repository as ExerciseRepository
            // The same date string fills three parameters. The received object's objectId is
            // stored alongside the name and the ExerciseType id.
            val syncedExercise = repository.dataSource.addExercise(
                userId,
                excerciseResult.objectId,
                date,
                date,
                date,
                null,
                null,
                null,
                entity as String,
                null,
                (this.value as ExerciseType).id,
                false
            )
            // The stored row is converted through repository.converter, so downstream collectors
            // receive the converted exercise rather than the raw row.
            val exercise = syncedExercise.let(repository.converter::toExercise)
            collector.emit(exercise)
        }
    }
}
