package app.workout.detail

import androidx.recyclerview.widget.DiffUtil
import app.workout.ui.WorkoutExerciseItemViewState
import com.sun.jna.Y_2
import workout.ExerciseType
import workout.Workout
import workout.setitem.WorkoutSetItemViewState

/**
 * UI state for the workout screen
 */
data class WorkoutViewState(
    val title: String,
    val exerciseCount: Int,
    val setCount: Int,
    val recordViewStates: List<RecordViewState>,
    val isEmpty: Boolean
)

/** A record of the day: one exercise, or several in a superset. */
data class RecordViewState(
    val workoutRecordId: String,
    val exercises: List<WorkoutExerciseItemViewState>,
    val isSelected: Boolean,
) {
    val id get() = workoutRecordId

    companion object {
        /** Cards are the same record when their ids are; their contents when all fields are. */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecordViewState>() {
            override fun areItemsTheSame(oldItem: RecordViewState, newItem: RecordViewState) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: RecordViewState, newItem: RecordViewState) = oldItem == newItem
        }
    }
}

/**
 * The day's records in position order, each exercise with its sets (weight and reps, or distance
 * and duration); a record may join the one at the next position in a superset. Records to import
 * start selected.
 */
fun workoutViewState(workout: Workout, isImporting: Boolean): WorkoutViewState {
    val records = workout.records.sortedBy { it.position }
    return WorkoutViewState(
        title = Y_2.N("EEE, d MMM yyyy", workout.date),
        exerciseCount = workout.getExerciseCount(),
        setCount = records.sumOf { record -> record.exercises.sumOf { it.sets.size } },
        recordViewStates = records.map { record ->
            RecordViewState(record.id, record.exercises.map { exercise ->
                WorkoutExerciseItemViewState(
                    exercise.id, exercise.exercise.id, exercise.exercise.name.orEmpty(), exercise.comment, null, 0, 0,
                    isInSuperset = record.exercises.size > 1,
                    canSupersetWithNext = records.any { it.position == record.position + 1 },
                    setViewStates = exercise.sets.map { set ->
                        val (top, bottom) = when (set.type) {
                            ExerciseType.WEIGHT_REPS -> set.weight to set.reps
                            ExerciseType.DISTANCE_DURATION -> set.distance to set.duration
                        }
                        WorkoutSetItemViewState(set.id, set.difficultyType, top?.let { "%s".format(if (it % 1.0 == 0.0) it.toLong() else it) }.orEmpty(),
                            bottom?.toString().orEmpty(), false, isImporting)
                    },
                    isImporting = isImporting,
                    isSelected = isImporting,
                )
            }, isSelected = isImporting)
        },
        isEmpty = records.isEmpty(),
    )
}
