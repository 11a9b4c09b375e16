package app.workout.detail.model

/** A record of the day as its card shows it. */
typealias WorkoutRecord = app.workout.detail.RecordViewState
