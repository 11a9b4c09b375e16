/*
 * UI action carrying an exercise to select or deselect.
 */
package fenvinia

import exercises.Exercise

data class ExerciseSelected(val exercise: Exercise) : UiAction
