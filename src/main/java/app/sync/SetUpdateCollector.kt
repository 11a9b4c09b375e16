/*
 * Edits one exercise inside a user's locally stored workout records whenever an upstream Boolean
 * arrives. Mode 0 deletes the set whose id is setId, and any other mode writes setId into the
 * exercise's comment. The whole record list is then saved back and the Boolean is forwarded.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector

class SetUpdateCollector(
    @JvmField val downstream: FlowCollector<Any>,
    @JvmField val syncContext: SyncContext,
    @JvmField val userId: String,
    @JvmField val workoutExerciseId: String,
    @JvmField val setId: String,
    @JvmField val mode: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val success = value as Boolean
        val records = syncContext.localDataSource.getRecords(userId).toMutableList()
        // Only the first record holding an exercise with this id is changed; if no record has it,
        // nothing is saved but the value is still emitted.
        val recIdx = records.indexOfFirst { rec ->
            rec.exercises.any { it.id == workoutExerciseId }
        }
        if (recIdx != -1) {
            val record = records[recIdx]
            val exIdx = record.exercises.indexOfFirst { it.id == workoutExerciseId }
            if (exIdx != -1) {
                val ex = record.exercises[exIdx]
                val updatedEx = when (mode) {
                    0 -> {
                        val newSets = ex.sets.toMutableList()
                        newSets.removeAll { it.id == setId }
                        ex.copy(sets = newSets)
                    }
                    else -> ex.copy(comment = setId)
                }
                // The exercise list is rebuilt with only the position exIdx replaced, keeping
                // every other exercise in its original order.
                val newExercises = record.exercises.mapIndexed { i, e ->
                    if (i == exIdx) updatedEx else e
                }
                records[recIdx] = record.copy(exercises = newExercises)
                syncContext.localDataSource.saveRecords(userId, records)
            }
        }
        downstream.emit(success)
    }
}
