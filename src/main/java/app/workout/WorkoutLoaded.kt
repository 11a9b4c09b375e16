/*
 * Loaded workout with its exercise set results. isLoading is set to true when a reload starts and
 * back to false when it completes.
 */
package app.workout

import workout.Workout

data class WorkoutLoaded(
    val workout: Workout,
    val items: List<ExerciseSetResult>,
    val isLoading: Boolean,
) : WorkoutState
