/*
 * Switches the screen to this day, cancelling any load still running.
 */
package app.workout.detail

import java.util.Date

data class OnDateSelected(val date: Date) : WorkoutEvent
