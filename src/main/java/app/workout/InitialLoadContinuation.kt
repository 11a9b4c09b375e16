/*
 * Collects the repository's data for the given date into a WorkoutStateCollector with index 1;
 * WorkoutViewModel runs this from its init block.
 */
package app.workout

import java.util.Date

/**
 * Initial Loading
 */
@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun WorkoutViewModel.initialLoad(date: Date) {
    workoutRepository.fetchForDate(date)
        .collect(WorkoutStateCollector(this, 1))
}
