package app.importing

import app.cash.sqldelight.db.SqlPreparedStatement
import diary.Diary
import exercises.Exercise
import workout.WorkoutRecord
import workout.WorkoutExercise

/**
 * Id predicates (variants 0, 1, 7 and the default) and statement binders (variants 2 to 6)
 * for the given argument.
 */
internal class RecordPredicateLambda(
    private val argument: String,
    private val variant: Int
) : Function1<Any?, Any?> {
    /**
     * Each variant casts the value to its own expected type, and a mismatch throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        when (variant) {
            0 -> return (value as WorkoutRecord).id == argument
            1 -> return (value as Diary).diaryId == argument
            // Binders set parameter index 0 to the argument and return Unit instead of a Boolean.
            2, 3, 4, 5, 6 -> {
                (value as SqlPreparedStatement).bindString(0, argument)
                return Unit
            }
            // True when any exercise of the record is the exercise with this id. An empty exercise
            // list gives false.
            7 -> {
                val exercises = (value as WorkoutRecord).exercises
                if (exercises.isEmpty()) return false
                val iterator = exercises.iterator()
                while (iterator.hasNext()) {
                    if ((iterator.next() as WorkoutExercise).exercise.id == argument) {
                        return true
                    }
                }
                return false
            }
            else -> return (value as Exercise).id == argument
        }
    }
}
