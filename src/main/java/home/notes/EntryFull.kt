package home.notes

/** A recent workout entry on Home: the diary's workout record. */
typealias EntryFull = workout.WorkoutRecord
