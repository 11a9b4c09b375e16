package app.workout2

/** What is added to a day: an exercise of the catalog, one record each. */
typealias WorkoutDataItem = exercises.Exercise
