package app.workout.detail

/**
 * UI state for the workout screen
 */
data class WorkoutViewState(
    val title: String,
    val exerciseCount: Int,
    val setCount: Int,
    val recordViewStates: List<RecordViewState>,
    val isEmpty: Boolean
)
