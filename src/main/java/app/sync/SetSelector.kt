/*
 * A flow collector with two modes, and the secondary constructor used sets which one runs. Kind 0
 * syncs and caches raw records, then emits a trimmed list of diary records. Kind 1 picks one
 * WorkoutSet for an exercise out of a list of workouts. The private constructor holds source and
 * extra as Any, and emit casts them back by kind, so kind must always match the constructor that
 * built the object.
 */
package app.sync

import app.entries.EntryResolver
import kotlinx.coroutines.flow.FlowCollector
import workout.ExerciseType
import workout.WorkoutExercise
import workout.WorkoutRecord
import workout.WorkoutSet
import java.util.Date
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject

class SetSelector private constructor(
    val kind: Int,
    val next: FlowCollector<Any?>,
    val source: Any,
    val key: String,
    val extra: Any,
    val limit: Int,
) : FlowCollector<Any?> {

    constructor(
        next: FlowCollector<Any?>,
        source: SyncContext,
        key: String,
        extra: String,
        limit: Int,
    ) : this(0, next, source, key, extra, limit)

    constructor(
        next: FlowCollector<Any?>,
        source: WorkoutExercise,
        limit: Int,
        extra: EntryResolver,
        key: String,
    ) : this(1, next, source, key, extra, limit)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as Pair<*, *>
                val context = source as SyncContext
                val raw = value.first as List<*>
                @Suppress("UNCHECKED_CAST")
                val records = context.syncScheduler.syncRecords(raw as List<B4WorkoutRecordObject>)
                val cache = context.localDataSource
                cache.saveRecords(key, records)
                // The emitted list is read back from the cache with extra after the save, not
                // taken straight from syncRecords. take(limit) returns the whole list when it has
                // fewer than limit items.
                val loaded = cache.getDiaryRecords(key, extra as String)
                val limited = loaded.take(limit)
                // The incoming Boolean is passed on unchanged next to the trimmed list.
                next.emit(Pair(limited, value.second as Boolean))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val workouts = value as List<WorkoutRecord>
                val exercises = ArrayList<WorkoutExercise>()
                for (workout in workouts) {
                    exercises.addAll(workout.exercises)
                }
                val matchingSets = ArrayList<WorkoutSet>()
                // key is matched against exercise ids here, which collects that exercise's sets
                // from every workout.
                for (exercise in ArrayList(exercises.filter { it.id == key })) {
                    matchingSets.addAll(exercise.sets)
                }
                if (matchingSets.isEmpty()) {
                    // With no matching sets the flow fails here instead of emitting null.
                    throw IllegalStateException("No sets found")
                }

                val workoutExercise = source as WorkoutExercise
                var selected: WorkoutSet? = workoutExercise.sets.lastOrNull()
                val sets = workoutExercise.sets
                // In this mode limit works as a set position. If the exercise already has exactly
                // limit sets, its last set is kept.
                if (sets.size == limit) {
                    if (sets.isNotEmpty()) {
                        selected = sets.lastOrNull()
                    }
                } else {
                    // Set at the same position on the first date that is not in the future
                    val selectedByIndex = matchingSets.groupBy { it.date }.entries
                        .firstOrNull { (date, rows) -> !date.after(Date()) && limit < rows.size }
                        ?.value
                        ?.get(limit)
                    // For example, with limit 2 the first date group (groupBy keeps the order
                    // dates first appear) that is today or earlier and has at least three sets
                    // gives its third set, at index 2.
                    if (selectedByIndex != null) {
                        selected = selectedByIndex
                    } else if (sets.isNotEmpty()) {
                        // Without an indexed match, the last set with reps filled in, or with
                        // duration for distance exercises, is chosen. If none is filled in, the
                        // last set picked at the start stays.
                        val lastFilled = when (workoutExercise.exercise.type) {
                            ExerciseType.WEIGHT_REPS -> sets.lastOrNull { it.reps != null }
                            ExerciseType.DISTANCE_DURATION -> sets.lastOrNull { it.duration != null }
                        }
                        if (lastFilled != null) {
                            selected = lastFilled
                        }
                    }
                }

                // selected is null only when the exercise has no sets and no date group qualified.
                next.emit(selected)
            }
        }
    }
}
