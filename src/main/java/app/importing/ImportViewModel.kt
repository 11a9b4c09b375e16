/*
 * Holds the state of a calendar screen for importing workout records and changes it in response to
 * CalendarEvent values passed to handleEvent. Each branch reads the current uiState, builds a
 * changed copy and stores it through setUiState. Month and date changes fetch data in
 * viewModelScope and pass it to a ViewModelCollector tagged 0 or 1. Selections build up in
 * selectedItems, which the confirm branch uploads with tag 2, and deselecting the date clears them
 * along with activeImport.
 */
package app.importing

import app.language.LanguageProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sun.jna.Y_2
import app.dispatch.MultiHandler as DiaryRepository
import app.workout.ui.WorkoutExerciseItemViewState
import importdata.ImportDataStore
import invalidation.WorkoutInvalidator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.navigation2.ComposeNavigator
import timer.RestTimerManager
import workout.Workout
import workout.WorkoutRecord

class ImportViewModel(
    val importDataStore: ImportDataStore,
    val composeNavigator: ComposeNavigator,
    val workoutInvalidator: WorkoutInvalidator,
    val sessionRepository: LanguageProvider,
    val exerciseSource: DiaryRepository,
    val recordSource: DiaryRepository,
    val settingsStore: RestTimerManager
) : ViewModel() {
    /**
     * While this is null, RecordSelectedEvent does nothing; DeselectedDateEvent sets it back to
     * null.
     */
    var activeImport: Workout? = null
    val uiState = MutableStateFlow(CalendarViewState(true, false, null, emptyList(), emptyList()))
    /**
     * Records are matched by id, and this same mutable list is handed to uploadDiary on confirm.
     */
    val selectedItems = mutableListOf<WorkoutRecord>()

    fun handleEvent(event: CalendarEvent) {
        when (event) {
            is MonthChangedEvent -> viewModelScope.launch {
                // The coroutine runs in viewModelScope, so collection stops when the ViewModel is
                // cleared.
                sessionRepository.getCalendarEntries(event.year, event.month).collect(
                    ViewModelCollector(
                        this@ImportViewModel,
                        0
                    )
                )
            }

            is RecordSelectedEvent -> activeImport?.run {
                // Toggle the selection of the record within the active import.
                if (selectedItems.any { it.id == event.workoutRecordId })
                    // A selected id has every entry with that id removed; an unselected id is
                    // looked up in the active import's records, and first throws
                    // NoSuchElementException if no record has that id.
                    selectedItems.removeAll { it.id == event.workoutRecordId }
                else selectedItems.add(records.first { it.id == event.workoutRecordId })
                // Every record view state is rebuilt, and each record's selection flag is copied
                // into all of its exercises. For example, selecting id 7 from an empty selection
                // marks record 7 and its exercises true and all others false.
                setUiState(
                    uiState.value.copy(
                        records = uiState.value.records.map { record ->
                            val selected = selectedItems.any { it.id == record.workoutRecordId }
                            record.copy(
                                exercises = record.exercises.map { exercise ->
                                    WorkoutExerciseItemViewState(
                                        exercise.workoutExerciseId,
                                        exercise.exerciseUuid,
                                        exercise.name,
                                        exercise.comment,
                                        exercise.image,
                                        exercise.categoryColorResId,
                                        exercise.categoryIconResId,
                                        exercise.isInSuperset,
                                        exercise.canSupersetWithNext,
                                        exercise.setViewStates,
                                        exercise.isImporting,
                                        selected
                                    )
                                },
                                isSelected = selected
                            )
                        }
                    )
                )
            }

            is DateSelectedEvent -> {
                // Checks whether any calendar entry date gives the same Y_2.N result as the event
                // date, using the same pattern string for both. An empty entry list gives false
                // through takeIf and the elvis operator.
                val mostRecentCompletedDate = uiState.value.calendarEntries.map { it.date }
                    .takeIf { it.isNotEmpty() }?.any { workoutDate ->
                        Y_2.N("yyyy-MM-dd", workoutDate) == Y_2.N("yyyy-MM-dd", event.date)
                    } ?: false

                // The selected date is stored even when no calendar entry matches it.
                setUiState(uiState.value.copy(selectedDate = event.date))

                if (mostRecentCompletedDate) {
                    // The calendar collapses only for a matching date, before the fetch starts.
                    setUiState(uiState.value.copy(calendarExpanded = false))

                    viewModelScope.launch {
                        // Waits 500 milliseconds inside the coroutine before the fetch, so
                        // handleEvent returns without waiting.
                        delay(500)
                        exerciseSource.fetchDiaryId(event.date).collect(
                            ViewModelCollector(
                                this@ImportViewModel,
                                1
                            )
                        )
                    }
                }
            }

            is ConfirmImportEvent -> {
                // With nothing selected, confirming changes no state.
                if (selectedItems.isNotEmpty()) {
                    // If the store has no date, nothing happens and the progress flag stays unset.
                    importDataStore.date?.also { importDate ->
                        setUiState(uiState.value.copy(importInProgress = true))

                        viewModelScope.launch {
                            // Upload errors are handled by catch, which clears the progress flag;
                            // the collector sees no emission on failure.
                            recordSource.uploadDiary(importDate, selectedItems)
                                .catch { setUiState(uiState.value.copy(importInProgress = false)) }
                                .collect(ViewModelCollector(this@ImportViewModel, 2))
                        }
                    }
                }
            }

            is DeselectedDateEvent -> {
                // Expands the calendar and empties the list of records shown, then drops the
                // import and the selection.
                setUiState(uiState.value.copy(calendarExpanded = true, records = emptyList()))
                activeImport = null
                selectedItems.clear()
            }

        }
    }

    /**
     * Replaces the whole state at once, and MutableStateFlow does not emit a value equal to the
     * current one.
     */
    fun setUiState(uiState: CalendarViewState) {
        this.uiState.value = uiState
    }
}
