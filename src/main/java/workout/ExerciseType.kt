package workout

import kz.torvelin.fitjournal.R

/**
 * What a set of an exercise records; id is the stored resultType (2 distance and duration, 1 weight
 * and reps).
 */
enum class ExerciseType(val id: Int, val titleResId: Int) {
    WEIGHT_REPS(1, R.string.result_weight_reps),
    DISTANCE_DURATION(2, R.string.result_distance_duration),
}
