/*
 * UI action carrying the exercise whose details should open.
 */
package fenvinia

import exercises.Exercise

data class ExerciseClicked(val exercise: Exercise) : UiAction
