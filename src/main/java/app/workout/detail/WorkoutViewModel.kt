/*
 * Drives the workout screen for one selected day. It loads that day's records into
 * exerciseSelection and exercises, turns them into a LoadedState through workoutViewState, and
 * pushes that state to uiState. handleEvent maps each screen event to navigation, a calendar or
 * date change, or a write through one of the repositories. Every write collects its flow and
 * reloads the whole day for each value it emits. Import and replace actions hand data to other
 * screens through the shared importDataStore, which onCleared empties again.
 */
package app.workout.detail

import invalidation.WorkoutInvalidator
import timerevents.TimerEvent
import importdata.ImportAction
import importdata.ImportDataStore
import app.entries.EntryResolver
import app.entries.EntryWriter
import app.exercise.ui.AppUiHelpers
import app.navigation2.ComposeNavigator
import app.session.SessionTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import storage.DateStore
import storage.SubscriptionSource
import timerview.toViewState
import workout.Workout
import workout.WorkoutExercise
import workout.WorkoutRecord
import java.util.Date
import com.sun.jna.Y_2

@HiltViewModel
class WorkoutViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val composeNavigator: ComposeNavigator,
    private val workoutInvalidator: WorkoutInvalidator,
    private val importDataStore: ImportDataStore,
    private val exerciseRepositoryB: EntryWriter,
    private val setRepository: EntryResolver,
    private val recordRepository: SubscriptionSource,
    private val exerciseRepository: DateStore,
    val workoutTimerManager: SessionTimer,
) : ViewModel() {

    /**
     * Starts as InitialState with today's date; after that, updateState is the only writer, and
     * showWorkout supplies the first LoadedState.
     */
    val uiState: MutableStateFlow<WorkoutState> = MutableStateFlow(
        InitialState(Date())
    )
    /**
     * The day used by loads, refreshes, imports and the records route; it is set from saved state
     * in init or by OnDateSelected.
     */
    var selectedDate = Date()
    /**
     * The last loaded workout; event handlers look up records by id in this copy rather than in
     * uiState.
     */
    var exerciseSelection = Workout(selectedDate, emptyList())
    /**
     * A flat list of every exercise in the loaded day, which loadWorkoutExercise can narrow to a
     * single match.
     */
    var exercises = emptyList<WorkoutExercise>()
    /**
     * Tracks only the date load, whether started in init or by the last OnDateSelected; refreshes
     * and invalidation reloads are not held here.
     */
    private var reloadJob: Job? = null
    init {
        // A date handed over through the saved state replaces today's date
        savedStateHandle.get<String>("date")?.let {
            AppUiHelpers.parseDate(it)
        }?.let { selectedDate = it }
        // Starts only after the saved date is applied, because loadSelectedDate reads
        // selectedDate.
        reloadJob = viewModelScope.launch { loadSelectedDate() }
        // Runs for the view model's whole life; it is not stored in reloadJob, so changing the
        // date does not stop it.
        viewModelScope.launch { observeWorkout() }
    }

    private suspend fun updateRecordFinishTime(timerEvent: TimerEvent) {
        if (timerEvent !is TimerEvent) {
            return
        }
        // The countdown is stopped only when the stored config's switch (auto-start) is set.
        val timerSettings = workoutTimerManager.repository.getTimerConfig()
        if (timerSettings.uiAutoStartNextTimer) {
            // If countdownJob is null, this safe call does nothing.
            workoutTimerManager.countdownJob?.cancel()
        }
    }

    /**
     * Suspending work is launched in viewModelScope, while navigation and state edits run at once;
     * most record lookups use firstOrNull, so an unmatched id does nothing.
     */
    fun handleEvent(event: WorkoutEvent) {
        when (event) {
            is OnRefreshRequested -> viewModelScope.launch { refreshWorkout() }
            is OnToggleCalendar -> {
                // A toggle that arrives before any day has loaded is ignored; otherwise the flag
                // flips, for example from false to true.
                if (uiState.value !is InitialState) {
                    (uiState.value as? LoadedState)?.let {
                        updateState(it.copy(isCalendarExpanded = !it.isCalendarExpanded))
                    }
                }
            }
            is OnDateSelected -> {
                // This is set first so that the reload launched below reads the new day.
                selectedDate = event.date
                (uiState.value as? LoadedState)?.let {
                    // The header shows the new date at once, before the day's records arrive.
                    updateState(it.copy(selectedDate = event.date))
                }
                // Without this cancel, a slower load for the old day could still call showWorkout
                // and overwrite the new day.
                reloadJob?.cancel()
                reloadJob = viewModelScope.launch { reloadExercises() }
            }

            is NavigationType -> viewModelScope.launch {
                // first is used as the record id and second as the exercise id; this only narrows
                // exercises and does not navigate.
                loadWorkoutExercise(
                    event.first,
                    event.second
                )
            }

            is DeleteRecord -> exerciseSelection.records.firstOrNull {
                it.id == event.workoutRecordId
            }?.let {
                // Deletion and the reload after it run in the background.
                viewModelScope.launch { deleteRecord(it) }
            }

            is OnSupersetSelected -> {
                // Records are passed in the same order as the selected ids.
                supersetExercises(event.workoutRecordIds.map { id ->
                    exerciseSelection.records.first { it.id == id }
                })
            }

            is OnAddSetClicked -> {
                // No set id is given, so the route opens a new set.
                navigateToWorkoutSet(event.workoutExerciseId)
            }

            is OnSetClicked -> {
                navigateToWorkoutSet(
                    workoutExerciseId = event.workoutExerciseId,
                    workoutSetId = event.workoutSetId
                )
            }

            is OnExerciseInfoClicked -> composeNavigator.navigate(
                "exercise_details_bottom_sheet/${event.exerciseId}/${event.segment}"
            )

            is OnAddCommentClicked -> composeNavigator.navigate(
                "workout_exercise_comment/${event.workoutExerciseId}"
            )

            is OnReplaceExerciseClicked -> exerciseSelection.records.firstOrNull {
                it.id == event.workoutExerciseId
            }?.let {
                // The record and the REPLACE action are stored in the shared importDataStore
                // before navigating, and onCleared clears them.
                importDataStore.workoutRecord = it
                importDataStore.action = ImportAction.REPLACE
                composeNavigator.navigate("exercises_graph")
            }

            // Pairs the record with the one at the next position
            is OnAddToSupersetClicked -> exerciseSelection.records.firstOrNull {
                it.id == event.workoutRecordId
            }?.let { one ->
                exerciseSelection.records
                    .firstOrNull { it.position == one.position.plus(1) }
                    ?.let {
                        // If no record sits at position + 1, nothing happens; for example, a
                        // record at 5 with none at 6.
                        viewModelScope.launch {
                            addToSuperset(one, it)
                        }
                    }
            }

            is OnRemoveFromSupersetClicked -> {
                // The exercise is searched across all loaded records, not only the named one, and
                // removal runs only when both ids match.
                exerciseSelection.records.firstOrNull { record ->
                    record.id == event.workoutRecordId
                }?.let { one ->
                    exerciseSelection.records
                        .flatMap { it.exercises }
                        .firstOrNull { record -> record.id == event.workoutExerciseId }
                        ?.let {
                            viewModelScope.launch {
                                removeFromSuperset(one, it)
                            }
                        }
                }
            }

            is OnImportExercisesClicked -> {
                importDataStore.date = selectedDate
                importDataStore.action = ImportAction.IMPORT
                composeNavigator.navigate("exercises_graph")
            }

            is ColorStyle -> {
                // Uses the same date and IMPORT action as OnImportExercisesClicked but opens
                // import_record instead of the exercise list.
                importDataStore.date = selectedDate
                importDataStore.action = ImportAction.IMPORT
                composeNavigator.navigate("import_record")
            }

            is OnNavigateUp -> composeNavigator.navigateUp()
            is OnViewRecordsClicked -> viewModelScope.launch { showRecords() }
            is SaveAndSelectContinuation -> viewModelScope.launch { saveAndSelectRecord() }
            is OnTimerClicked -> composeNavigator.navigate("workout_timer")
        }
    }

    private fun navigateToWorkoutSet(
        workoutExerciseId: String,
        workoutSetId: String? = null,
    ) {
        // For example, exercise e1 with set s2 gives workout_set/e1?workout_set_id=s2, and without
        // a set it gives workout_set/e1.
        val route = if (workoutSetId != null) "workout_set/$workoutExerciseId?workout_set_id=$workoutSetId" else "workout_set/$workoutExerciseId"
        composeNavigator.navigate(route)
    }

    private fun supersetExercises(records: List<WorkoutRecord>) {
        // The caller returns before the records are saved.
        viewModelScope.launch { applySuperset(records) }
    }

    private fun updateState(state: LoadedState) {
        // Every write replaces viewState with the timer's current value, so callers never need to
        // set it.
        val updated = state.copy(
            viewState = workoutTimerManager.state.value.toViewState(),
        )
        uiState.value = updated
    }

    /** The selected day: its records, from the cache when it holds the day. */
    private suspend fun loadSelectedDate() {
        // Each emission redraws the screen; collection lasts until the flow ends or its job is
        // cancelled.
        exerciseRepository.loadWorkouts(selectedDate).collect { showWorkout(it) }
    }

    /** The day is loaded again whenever another screen changed its records. */
    private suspend fun observeWorkout() {
        // Each invalidation runs a full load inline, so the next invalidation waits until that
        // load's flow completes.
        workoutInvalidator.invalidations.collect { loadSelectedDate() }
    }

    /** The day fetched again from the backend. */
    private suspend fun refreshWorkout() {
        // Refreshes are launched outside reloadJob, so a date change does not cancel a running
        // refresh.
        exerciseRepository.fetchDailyValue(selectedDate).collect { showWorkout(it) }
    }

    /** The newly selected day. */
    private suspend fun reloadExercises() = loadSelectedDate()

    /** The exercise of the record, as the exercises now selected. */
    private fun loadWorkoutExercise(workoutRecordId: String, workoutExerciseId: String) {
        // For example, record r1 holding e1 and e2 with ids (r1, e2) leaves exercises as [e2]; if
        // nothing matches, the list is empty.
        exercises = exerciseSelection.records.filter { it.id == workoutRecordId }.flatMap { it.exercises }.filter { it.id == workoutExerciseId }
    }

    /** The record deleted with its exercises and sets. */
    private suspend fun deleteRecord(record: WorkoutRecord) {
        // Each value the delete emits starts a reload, and that reload also runs outside
        // reloadJob.
        recordRepository.deleteRecord(record).collect { loadSelectedDate() }
    }

    /** The records in this order: their positions are saved from 1 on. */
    private suspend fun applySuperset(records: List<WorkoutRecord>) {
        exerciseRepositoryB.submitEntries(records).collect { loadSelectedDate() }
    }

    /** The record and the one after it become one superset. */
    private suspend fun addToSuperset(record: WorkoutRecord, next: WorkoutRecord) {
        setRepository.saveEntry(record, next).collect { loadSelectedDate() }
    }

    /** The exercise leaves the superset for a record of its own. */
    private suspend fun removeFromSuperset(record: WorkoutRecord, exercise: WorkoutExercise) {
        recordRepository.removeFromSuperset(record, exercise).collect { loadSelectedDate() }
    }

    /** The summary of the day's records. */
    private fun showRecords() {
        // The route carries selectedDate, which may differ from the loaded workout's date while a
        // new day is loading.
        composeNavigator.navigate("workout_details/${Y_2.N("yyyy-MM-dd", selectedDate)}")
    }

    /** The day's records saved in their order, then shown again. */
    private suspend fun saveAndSelectRecord() {
        // Sends every loaded record through applySuperset, so the day is also reloaded afterwards.
        applySuperset(exerciseSelection.records)
    }

    private fun showWorkout(workout: Workout) {
        // Both caches are replaced before the state, so events triggered by the new state find the
        // matching records.
        exerciseSelection = workout
        exercises = workout.records.flatMap { it.exercises }
        // isCalendarExpanded carries over from the previous LoadedState and is false after
        // InitialState; the view state is built with isImporting set to false.
        updateState(LoadedState(workout.date, (uiState.value as? LoadedState)?.isCalendarExpanded ?: false, workoutViewState(workout, isImporting = false), null))
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing these shared fields stops a later screen from picking up this screen's date,
        // record or action.
        importDataStore.date = null
        importDataStore.workoutRecord = null
        importDataStore.action = null
    }
}
