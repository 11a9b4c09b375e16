/*
 * Starting screen state that holds only a date until the first day loads.
 */
package app.workout.detail

import java.util.Date

data class InitialState(override val selectedDate: Date) : WorkoutState
