/*
 * Groups workout records under one date, then counts their exercises and builds a display line
 * from the distinct categories of those exercises.
 */
package workout

import android.content.Context
import java.util.Date

class Workout(val date: Date, val records: List<WorkoutRecord>) {
    fun getExerciseCount() = records
        .flatMap { it.exercises }
        .size

    /**
     * Despite the name, yields each exercise's category from every record, with duplicates
     * removed.
     */
    val exercises
        get() = records
            .flatMap { it.exercises }
            .map { it.exercise }
            .map { it.category }
            .distinct()

    /**
     * Order follows the categories' hashCode values, not their names; names are joined with a
     * bullet separator.
     */
    fun formatExercises(context: Context) = exercises
        .sortedBy { it.hashCode() }
        .joinToString(separator = " • ") { it.formatName(context) }

    override fun toString() = "Workout(date=$date, records=$records)"

    override fun equals(other: Any?) = other is Workout
            && date == other.date
            && records == other.records

    override fun hashCode() = date.hashCode() * 31 +
            records.hashCode()
}
