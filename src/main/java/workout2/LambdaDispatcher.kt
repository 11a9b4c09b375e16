/*
 * Gathers many small lambdas into one function object: invoke casts its argument to the type that
 * the id's branch expects and returns that branch's result. Results include key strings for
 * workouts, rate entries and notes, horizontal slide-and-fade animations, QueryBinder or
 * DispatchLambda wrappers around builder parts, and Unit after calling a (String) -> Unit emitter
 * with a fixed name. No state is shared beyond the id.
 */
package workout2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset
import app.db.queries.DispatchLambda
import app.db.queries.QueryBinder
import app.feature.homeworkout.HomeWorkoutRateEntry
import app.notes.model.Note
import com.sun.jna.Y_2
import dsl.ColumnBuilder
import dsl.OrderBuilder
import dsl.QueryBuilder
import keys.KeyId
import lookup.KeyNames
import navigation.PopUpToScope
import select.SelectSetContinuation
import workout.Workout

// Shared body of several small lambdas; the id picks which one runs.
class LambdaDispatcher(id: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Ids 0 to 28 each have a branch, so any other id, including a negative one, takes the
        // final branch and emits "notes".
        return when (this.id) {
            6 -> {
                // Each branch's cast throws ClassCastException when value has another type, so the
                // caller must pass the type that its id expects.
                value as SelectSetContinuation
                value.id
            }
            15 -> {
                value as AnimatedContentTransitionScope<*>
                // The content starts 1000 pixels to the right and springs in at stiffness 300
                // while fading in, and 12 mirrors this from the left.
                slideInHorizontally(
                    animationSpec = spring(stiffness = 300f, visibilityThreshold = IntOffset.VisibilityThreshold),
                    initialOffsetX = { 1000 }
                ) + fadeIn()
            }
            2 -> {
                val entry = value as HomeWorkoutRateEntry
                val x = Y_2.N("yyyy-MM-dd", entry.endDate)
                val y = entry.workoutCount.toString()
                val z = Y_2.N("yyyy-MM-dd", entry.startDate)
                // The key is the workout count followed by the formatted end date and then the
                // formatted start date, so 3 workouts give "3" and then both dates.
                y.toString() + x + z
            }
            0 -> {
                val workout = value as Workout
                val x = workout.records
                val y = x.map { it.id }.joinToString(";")
                val z = Y_2.N("yyyy-MM-dd", workout.date)
                // This gives the same per-workout text as the HomeWorkoutHistoryViewState key, so
                // records with ids 4 and 9 put "4;9" between the two date forms.
                workout.date.toString() + y + z
            }
            3 -> {
                val entry = value as Map.Entry<*, *>
                val key = entry.key as KeyId
                val keyValue = entry.value as KeyId
                val x = KeyNames
                // Both the entry's key and its value are looked up in KeyNames, and the two names
                // are joined by "=".
                x[key] + "=" + x[keyValue]
            }
            7 -> {
                val n = value as Note
                n.id
            }
            1 -> {
                ((value as Byte).toInt().and(255)).toString()
            }
            // Like 16, this ignores the Int it is given and returns a fixed offset: 1000 here and
            // -1000 there.
            17 -> {
                value as Int
                1000
            }
            14 -> {
                value as AnimatedContentTransitionScope<*>
                slideOutHorizontally(
                    animationSpec = spring(stiffness = 300f, visibilityThreshold = IntOffset.VisibilityThreshold),
                    targetOffsetX = { 1000 }
                ) + fadeOut()
            }
            16 -> {
                value as Int
                -1000
            }
            // Branches 18 to 28 and the default differ only in the name they pass to the emitter,
            // which is called once before Unit is returned.
            19, 18, 22, 20, 21 -> {
                val emit = value as (String) -> Unit
                emit("bodyMeasurements")
                Unit
            }
            27, 25, 26, 28 -> {
                val emit = value as (String) -> Unit
                emit("exercises")
                Unit
            }
            24, 23 -> {
                val emit = value as (String) -> Unit
                emit("categories")
                Unit
            }
            9 -> {
                val n = value as OrderBuilder
                // The order is wrapped with 3, while branch 8 wraps a column with 2.
                QueryBinder(n.order, 3)
            }
            8 -> {
                val x = value as ColumnBuilder
                val y = x.column
                QueryBinder(y, 2)
            }
            5 -> {
                val n = value as Note
                // The isPinned flag is joined to the id, so unlike branch 7 the result also
                // reflects whether the note is pinned.
                n.id + n.isPinned
            }
            13 -> {
                value as AnimatedContentTransitionScope<*>
                slideOutHorizontally(
                    animationSpec = spring(stiffness = 300f, visibilityThreshold = IntOffset.VisibilityThreshold),
                    targetOffsetX = { -1000 }
                ) + fadeOut()
            }
            4 -> {
                val n = value as Note
                n.toString()
            }
            12 -> {
                value as AnimatedContentTransitionScope<*>
                slideInHorizontally(
                    animationSpec = spring(stiffness = 300f, visibilityThreshold = IntOffset.VisibilityThreshold),
                    initialOffsetX = { -1000 }
                ) + fadeIn()
            }
            11 -> {
                val g = value as PopUpToScope
                // The given scope is changed in place, and the branch returns Unit.
                g.inclusive = true
                Unit
            }
            10 -> {
                val x = value as QueryBuilder
                // The builder's query is handed to a new DispatchLambda.
                DispatchLambda(x.query)
            }
            else -> {
                val emit = value as (String) -> Unit
                emit("notes")
                Unit
            }
        }
    }

    /**
     * The id is set at construction, before invoke can be called, and it stays fixed for this
     * instance.
     */
    val id = id
}
