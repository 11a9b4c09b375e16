package home.notes

/** A recent workout entry on Home: a day's workout (its records), as the muscle-group summary takes it. */
typealias EntryFull = workout.Workout
