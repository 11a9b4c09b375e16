package app.workout4

/** What the set screen asks its view model: save the set (UpsertSet) or delete it (DefaultWorkoutSetConfig). */
interface SelectSetContinuation

typealias SelectExerciseSetOperation = SelectSetContinuation

/** What the set screen shows (PageLoaded). */
interface SelectSetTarget
