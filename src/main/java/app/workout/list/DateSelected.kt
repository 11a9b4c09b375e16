/*
 * Intent that carries the calendar date the user tapped, sent only for days that have a workout.
 */
package app.workout.list

import java.util.Date

class DateSelected(val date: Date) : WorkoutListIntent
