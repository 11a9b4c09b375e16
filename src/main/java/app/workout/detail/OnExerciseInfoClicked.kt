package app.workout.detail

import exercisedetails.DetailSegment

/**
 * Opens the details bottom sheet; both values go into the route.
 */
data class OnExerciseInfoClicked(
    val exerciseId: String,
    val segment: DetailSegment,
) : WorkoutEvent
