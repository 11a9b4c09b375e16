/*
 * The workout day screen, drawn from WorkoutViewModel's uiState and its timer manager's state;
 * each tap becomes an event through handleEvent. The screen also works before the day is loaded:
 * every read of LoadedState is null-safe, and the header falls back to the selected date that
 * every WorkoutState carries. While the calendar is open, the history's view model supplies the
 * marked days and is told each month the calendar pages to.
 */
package app.workout.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.util.CalendarSection
import app.workout.list.PageLoaded
import app.workout.list.WorkoutListIntent
import app.workout.list.WorkoutListViewModel
import com.sun.jna.Y_2
import details.DetailSegment
import kz.torvelin.fitjournal.R
import timerview.toViewState

/**
 * workout: the day's records with their exercises and sets, the calendar to pick another day, the
 * rest timer (its countdown as it runs), and the ways to add exercises, from the catalog or from another day.
 */
@Composable
fun WorkoutScreen(viewModel: WorkoutViewModel) {
    val state by viewModel.uiState.collectAsState()
    // Only LoadedState has records and the calendar flag; any other state leaves loaded null.
    val loaded = state as? LoadedState
    // Collected from its own flow, so the timer button's text updates without going through
    // uiState.
    val timer by viewModel.workoutTimerManager.state.collectAsState()
    Column {
        Row {
            IconButton(onClick = { viewModel.handleEvent(OnNavigateUp) }) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.workout_back)) }
            // Shows the day's title once loaded, and otherwise the selected date, which every
            // WorkoutState has.
            Text(loaded?.workout?.title ?: Y_2.N("EEE, d MMM yyyy", state.selectedDate))
            IconButton(onClick = { viewModel.handleEvent(OnToggleCalendar) }) { Icon(Icons.Filled.DateRange, stringResource(R.string.workout_calendar)) }
            TextButton(onClick = { viewModel.handleEvent(OnTimerClicked) }) {
                Text(stringResource(R.string.workout_timer, timer.toViewState().text))
            }
        }
        // The calendar is composed only when loaded and expanded. Closing it drops CalendarSection
        // and its remembered month, so reopening starts from the selected date again.
        if (loaded?.isCalendarExpanded == true) {
            // The workout days of the shown month, as the history's calendar loads them.
            val history: WorkoutListViewModel = hiltViewModel()
            // A history state other than PageLoaded gives no marked days rather than failing.
            val days by history.stateFlow.collectAsState()
            // Picking a day ignores its workout flag and only sends the new date. Paging to a
            // month asks the history for that month's workout days, so the marks appear once they
            // load.
            CalendarSection(Modifier, state.selectedDate, (days as? PageLoaded)?.calendarEntries.orEmpty(),
                { date, _ -> viewModel.handleEvent(OnDateSelected(date)) },
                { year, month -> history.handleIntent(WorkoutListIntent.SelectSetContinuation(year, month)) })
        }
        Row {
            TextButton(onClick = { viewModel.handleEvent(OnImportExercisesClicked) }) { Text(stringResource(R.string.workout_add_exercises)) }
            TextButton(onClick = { viewModel.handleEvent(ColorStyle) }) { Text(stringResource(R.string.workout_import_workout)) }
            TextButton(onClick = { viewModel.handleEvent(OnRefreshRequested) }) { Text(stringResource(R.string.workout_refresh)) }
            TextButton(onClick = { viewModel.handleEvent(OnViewRecordsClicked) }) { Text(stringResource(R.string.workout_summary)) }
        }
        // The empty text shows only for a loaded day with no records; before loading, neither it
        // nor any record appears.
        if (loaded?.workout?.isEmpty == true) Text(stringResource(R.string.workout_empty))
        LazyColumn {
            items(loaded?.workout?.recordViewStates.orEmpty()) { record -> WorkoutRecordContent(record, viewModel) }
        }
    }
}

/** A record of the day: its exercises (a superset when several), their sets and what can be done with them. */
@Composable
fun WorkoutRecordContent(record: RecordViewState, viewModel: WorkoutViewModel) {
    // One card per record. Several exercises in a record make a superset, labelled once at the
    // top.
    Card {
        if (record.exercises.size > 1) Text(stringResource(R.string.workout_superset))
        for (exercise in record.exercises) {
            val name = exercise.name
            Text(name)
            exercise.comment?.takeIf { it.isNotEmpty() }?.let { Text(it) }
            Row {
                // Only set states of the WorkoutSetItemViewState kind are drawn; other kinds in
                // setViewStates are skipped.
                for (set in exercise.setViewStates.filterIsInstance<workout.setitem.WorkoutSetItemViewState>()) {
                    // A set is addressed by its exercise's id together with its own id.
                    TextButton(onClick = { viewModel.handleEvent(OnSetClicked(exercise.workoutExerciseId, set.workoutSetId)) }) {
                        Text("${set.topValue} × ${set.bottomValue}")
                    }
                }
            }
            Row {
                TextButton(onClick = { viewModel.handleEvent(OnAddSetClicked(exercise.workoutExerciseId)) }) { Text(stringResource(R.string.workout_add_set, name)) }
                TextButton(onClick = { viewModel.handleEvent(OnAddCommentClicked(exercise.workoutExerciseId)) }) { Text(stringResource(R.string.workout_comment, name)) }
                // Exercise info opens on its Details segment.
                TextButton(onClick = { viewModel.handleEvent(OnExerciseInfoClicked(exercise.exerciseUuid, DetailSegment.Details)) }) { Text(stringResource(R.string.workout_info, name)) }
                // Splitting is offered only for exercises marked as being in a superset, and it
                // names the record as well as the exercise.
                if (exercise.isInSuperset) {
                    TextButton(onClick = { viewModel.handleEvent(OnRemoveFromSupersetClicked(record.workoutRecordId, exercise.workoutExerciseId)) }) {
                        Text(stringResource(R.string.workout_split_superset, name))
                    }
                }
            }
        }
        Row {
            // The record's label joins its exercise names, for example "Squat + Lunge" for a
            // superset of two.
            val name = record.exercises.joinToString(" + ") { it.name }
            // Follows the last exercise's flag; a record with no exercises has no last one, so the
            // button is hidden.
            if (record.exercises.lastOrNull()?.canSupersetWithNext == true) {
                TextButton(onClick = { viewModel.handleEvent(OnAddToSupersetClicked(record.workoutRecordId)) }) { Text(stringResource(R.string.workout_superset_with_next, name)) }
            }
            // Replace acts on the whole record, so it is offered once, named by the record.
            TextButton(onClick = { viewModel.handleEvent(OnReplaceExerciseClicked(record.workoutRecordId)) }) { Text(stringResource(R.string.workout_replace, name)) }
            // Delete acts on the whole record, as replace does.
            TextButton(onClick = { viewModel.handleEvent(DeleteRecord(record.workoutRecordId)) }) { Text(stringResource(R.string.workout_delete, name)) }
        }
    }
}
