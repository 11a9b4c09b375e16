package app.common

import workout.WorkoutRecord

/** Orders workout records by their position in the day. */
class EntryComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = compareValues((a as WorkoutRecord).position, (b as WorkoutRecord).position)
}
