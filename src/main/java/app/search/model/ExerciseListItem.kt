package app.search.model

import exercises.Exercise

/** An exercise found by the search, with whether it is selected. */
data class ExerciseListItem(val exercise: Exercise, val isSelected: Boolean)
