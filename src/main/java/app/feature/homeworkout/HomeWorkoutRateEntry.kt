/*
 * Holds a date range with a workout count; DateAxisFormatter reads only the dates.
 */
package app.feature.homeworkout

import java.util.Date

data class HomeWorkoutRateEntry(
    val startDate: Date,
    val endDate: Date,
    val workoutCount: Int,
)
