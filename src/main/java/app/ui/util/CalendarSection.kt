/*
 * A month calendar that the user can page back and forth. The calendar keeps only the shown month
 * as its own state, and it asks the caller for that month's workout days through onMonthChange.
 */
package app.ui.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.workout.list.WorkoutCalendarEntry
import com.sun.jna.Y_2
import java.util.Calendar
import java.util.Date
import kz.torvelin.fitjournal.R

/**
 * A month of days, paged back and forth; the days of [entries] are marked as workout days. A day
 * reports itself with whether it has a workout; each month shown reports its year and month (1 to 12).
 */
@Composable
fun CalendarSection(
    modifier: Modifier,
    selectedDate: Date? = null,
    entries: List<WorkoutCalendarEntry?>,
    onDateClick: (Date, Boolean) -> Unit,
    onMonthChange: (Int, Int) -> Unit,
) {
    // The shown month is one counter, year * 12 + zero-based month, so paging past December or
    // January needs no carry. For example, March 2024 is 2024*12+2 = 24290, and one step forward
    // gives 24291. The counter starts at selectedDate's month, or today's, and is remembered, so a
    // later selectedDate does not move it.
    var month by remember { mutableStateOf(Calendar.getInstance().apply { time = selectedDate ?: Date() }.let { it.get(Calendar.YEAR) * 12 + it.get(Calendar.MONTH) }) }
    // Reading the counter back: 24291 / 12 = 2024 and 24291 % 12 + 1 = 4, which is April.
    val year = month / 12
    val monthOfYear = month % 12 + 1
    // This is keyed on the counter, so onMonthChange runs on first composition and again after
    // each page turn, but not on every recomposition.
    LaunchedEffect(month) { onMonthChange(year, monthOfYear) }
    // Null entries are dropped. The rest become keys made with the same Y_2.N call and pattern as
    // the day cells below, so the membership test compares like with like.
    val workoutDays = entries.filterNotNull().map { Y_2.N("yyyy-MM-dd", it.date) }.toSet()
    // clear() before set() leaves the time fields unset, so the first of the month and every day
    // cloned from it fall at midnight, not at the current time.
    val first = Calendar.getInstance().apply { clear(); set(year, monthOfYear - 1, 1) }
    Column(modifier) {
        Row {
            IconButton(onClick = { month-- }) { Icon(Icons.Filled.KeyboardArrowLeft, stringResource(R.string.calendar_previous_month)) }
            Text(Y_2.N("LLLL yyyy", first.time))
            IconButton(onClick = { month++ }) { Icon(Icons.Filled.KeyboardArrowRight, stringResource(R.string.calendar_next_month)) }
        }
        // Makes one Date per day, from 1 to the month's length (28 to 31). Each Date is cloned
        // from first, so first itself stays unchanged.
        val days = (1..first.getActualMaximum(Calendar.DAY_OF_MONTH)).map { day ->
            (first.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day) }.time
        }
        // Rows are cut seven days at a time from day 1, not aligned to weekdays; a 30-day month
        // gives rows of 7, 7, 7, 7 and 2.
        for (week in days.chunked(7)) {
            Row {
                for (day in week) {
                    val hasWorkout = Y_2.N("yyyy-MM-dd", day) in workoutDays
                    TextButton(onClick = { onDateClick(day, hasWorkout) }) {
                        Text(Y_2.N("d", day) + if (hasWorkout) " •" else "")
                    }
                }
            }
        }
    }
}
