package actionitems

import exercise.ExerciseAction

/** The actions an exercise offers. */
data class ActionItem(val actions: List<ExerciseAction>)
