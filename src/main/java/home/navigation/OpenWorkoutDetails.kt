/*
 * Carries the workout date that HomeViewModel builds the workout_details route from.
 */
package home.navigation

import java.util.Date

data class OpenWorkoutDetails(
    val date: Date
) : EmptyFlowValue
