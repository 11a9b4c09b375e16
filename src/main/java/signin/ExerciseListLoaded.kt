package signin

/** The sign-in screen's state: a sign-in is running, and whether the last one failed. */
data class ExerciseListLoaded(val isLoading: Boolean, val hasError: Boolean)
