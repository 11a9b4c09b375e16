/*
 * Event that carries the clicked exercise; WorkoutViewModel uses its id to open the history
 * details sheet.
 */
package app.workout

import exercises.Exercise

data class OnExerciseClick(val exercise: Exercise) : WorkoutEvent
