package app.workout

/**
 * Carries the exercise whose uuid goes into the details bottom sheet route.
 */
data class OnExerciseClick(val exercise: Exercise) : WorkoutEvent
