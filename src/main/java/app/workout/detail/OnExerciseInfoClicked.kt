/*
 * Opens the exercise's detail sheet, with both values placed in the route.
 */
package app.workout.detail

import details.DetailSegment

data class OnExerciseInfoClicked(
    val exerciseId: String,
    val segment: DetailSegment,
) : WorkoutEvent
