/*
 * Composables that connect the workout list screen to its view model. They read the current
 * WorkoutListUiState and send user actions back as intents through handleIntent. The top bar
 * toggles the calendar, the calendar reports date taps and month changes, and the body draws the
 * list once the state is PageLoaded.
 */
package app.workout.list

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.util.CalendarSection
import app.workout.content.WorkoutListContent
import java.util.Date

/**
 * Calendar shown in the expandable area above the workout list.
 */
@Composable
fun WorkoutCalendar(state: PageLoaded, viewModel: WorkoutListViewModel) {
    val modifier = Modifier.padding(horizontal = 16.dp)
        .height(420.dp)
    val entries = state.calendarEntries
    // Keyed on viewModel so the callback object stays the same across recompositions and
    // CalendarSection is not handed a new lambda each time.
    val onDateClick = remember(viewModel) {
        { date: Date, hasWorkout: Boolean ->
            if (hasWorkout) {
                viewModel.handleIntent(DateSelected(date))
            }
        }
    }
    val onMonthChange = remember(viewModel) {
        { year: Int, month: Int ->
            viewModel.handleIntent(WorkoutListIntent.SelectSetContinuation(year, month))
        }
    }
    CalendarSection(
        modifier = modifier,
        entries = entries,
        onDateClick = onDateClick,
        onMonthChange = onMonthChange
    )
}

/**
 * Top bar action that toggles the calendar; enabled once the page has loaded.
 */
@Composable
fun WorkoutListTopBarActions(state: WorkoutListUiState, viewModel: WorkoutListViewModel) {
    // The button is disabled for any state other than PageLoaded. Because the view model starts in
    // PageLoaded, it is enabled from the first frame.
    val isEnabled = state is PageLoaded
    val onToggleCalendar = remember(viewModel) {
        { viewModel.handleIntent(WorkoutListIntent.CalendarToggle) }
    }
    IconButton(onClick = onToggleCalendar, enabled = isEnabled) {
        Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
    }
}

@Composable
fun WorkoutListBody(state: WorkoutListUiState, viewModel: WorkoutListViewModel) {
    // Only PageLoaded is drawn; any other WorkoutListUiState leaves the body empty.
    when (state) {
        is PageLoaded -> WorkoutListContent(state, viewModel)
    }
}
