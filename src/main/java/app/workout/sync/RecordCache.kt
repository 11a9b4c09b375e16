/*
 * Holds workout records in memory per user, in an LRU cache keyed by user id, and rewrites each
 * user's whole list on every change. Reads copy that list into a mutable one, edit it by id or
 * equality, and put it back. saveSet reaches into a record's exercise to add or replace one set
 * through data-class copies.
 */
package app.workout.sync

import android.util.LruCache
import app.history.HistoryCutoff
import app.history.SecondaryPolicy
import workout.WorkoutRecord
import workout.WorkoutSet

class RecordCache {

    var period: HistoryCutoff = SecondaryPolicy.INSTANCE

    /**
     * At most 12 user ids are kept; adding a 13th evicts the least recently used user's list.
     */
    private val cache = LruCache<String, List<WorkoutRecord>>(12)

    fun putRecords(userId: String, records: List<WorkoutRecord>) {
        cache.put(userId, records)
    }

    fun getRecords(userId: String): List<WorkoutRecord> {
        // A missing entry and a stored empty list both come back as an empty list.
        return cache.get(userId)?.takeIf(List<*>::isNotEmpty).orEmpty()
    }

    fun getDiaryRecords(userId: String, diaryId: String): List<WorkoutRecord> {
        // Returns only records matching both ids, newest date first.
        return getRecords(userId)
            .asSequence()
            .filter { it.userId == userId }
            .filter { it.diaryId == diaryId }
            .sortedByDescending { it.date }
            .toList()
    }

    fun clearDiary(userId: String, diaryId: String) {
        // Clearing a diary also resets period back to SecondaryPolicy.INSTANCE.
        period = SecondaryPolicy.INSTANCE
        val records = getRecords(userId).toMutableList()
        records.removeAll { it.userId == userId && it.diaryId == diaryId }
        putRecords(userId, records)
    }

    fun removeRecord(userId: String, record: WorkoutRecord) {
        val records = getRecords(userId).toMutableList()
        // Matches by equality, not by id, so an edited copy of a record with the same id is not
        // removed.
        records.removeAll { it == record }
        putRecords(userId, records)
    }

    fun saveRecord(userId: String, record: WorkoutRecord) {
        val records = getRecords(userId).toMutableList()
        // Replaces the first record with the same id in place, or appends it when none matches (-1
        // becomes null).
        val index = records.indexOfFirst { it.id == record.id }
            .takeUnless { it == -1 }
        if (index != null) {
            records[index] = record
        } else {
            records.add(record)
        }
        putRecords(userId, records)
    }

    fun saveRecords(userId: String, records: List<WorkoutRecord>) {
        records.forEach { saveRecord(userId, it) }
    }

    fun saveSet(
        userId: String,
        workoutExerciseId: String,
        set: WorkoutSet
    ) {

        val records = getRecords(userId).toMutableList()

        // The first record that contains the exercise is used; when no record or exercise matches,
        // the method returns without changing the cache.
        val index = records.indexOfFirst { record ->
            record.exercises.any { exercise -> exercise.id == workoutExerciseId }
        }.takeIf { it != -1 } ?: return

        val record = records[index]

        val exercises = record.exercises

        val idd = exercises.indexOfFirst { exercise ->
            exercise.id == workoutExerciseId
        }.takeIf { it != -1 } ?: return

        val exercise = exercises[idd]

        val sets = exercise.sets.toMutableList()

        val idx = sets.indexOfFirst { recordSet ->
            recordSet.id == set.id
        }.takeIf { it != -1 }

        // A set with a new id is appended; an existing id is replaced at its position.
        if (idx == null) {
            sets.add(set)
        } else {
            sets[idx] = set
        }

        val newExercise = exercise.copy(sets = sets)

        val newExercises = exercises.mapIndexed { index, _ ->
            if (index == idd) newExercise else exercises[index]
        }

        // The record and exercise are rebuilt with copy, so the old list items are never changed
        // in place.
        records[index] = record.copy(exercises = newExercises)

        putRecords(userId, records)
    }

}
