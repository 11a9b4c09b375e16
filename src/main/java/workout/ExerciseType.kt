package workout

/**
 * What a set of an exercise records; id is the stored resultType (2 distance and duration, 1 weight
 * and reps).
 */
enum class ExerciseType(val id: Int) {
    WEIGHT_REPS(1),
    DISTANCE_DURATION(2),
}
