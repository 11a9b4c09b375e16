/*
 * Keeps one screen state in a MutableStateFlow, exposed read-only, and rebuilds it from the
 * repository's progressFlow. A null emission clears any selection, and a non-null one picks the
 * selected type, or WAIST by default, and fills the rows, the available types and the date bounds.
 * Screen actions either navigate, open the menu, or reset the state to loading and ask the
 * repository to load or refresh data for selectedDiary. selectedDiary is read synchronously at
 * construction and changed only by DiarySelectedAction. Collection is launched before the first
 * reload is requested.
 */
package app.diary.measurements

import app.measurement.MeasurementViewState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.ProgressRepository
import app.menu.MenuManager
import app.navigation2.ComposeNavigator
import app.user.UserManager2
import diary.Diary
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MeasurementsViewModel (
    private val composeNavigator: ComposeNavigator,
    private val menuManager: MenuManager,
    private val userManager: UserManager2,
    private val diaryRepository: ProgressRepository
): ViewModel() {

    /**
     * Starts as loading with no rows; the nullable type is why every handler guards the value with
     * let or a safe cast.
     */
    internal val uiState = MutableStateFlow<MeasurementsUiState?>(
        MeasurementsUiState(
            measurements = emptyList(),
            isLoading = true
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    val events = Channel<MeasurementsEvent>(Channel.BUFFERED).receiveAsFlow()
    val loading = MutableStateFlow(false).asStateFlow()

    /**
     * Blocks the constructing thread until the user with a diary is loaded; the !! throws if that
     * user has no diaryEntry.
     */
    private var selectedDiary: Diary = runBlocking(EmptyCoroutineContext) {
        userManager.loadUserWithDiary().diaryEntry!!
    }

    init {
        viewModelScope.launch {
            diaryRepository.progressFlow.collect { progressData ->
                val currentState = uiState.value
                // Resets only when a type is selected, so repeated null emissions on an already
                // cleared state emit nothing.
                if (progressData == null) {
                    if (currentState?.selectedMeasurement != null) {
                        uiState.emit(
                            currentState.copy(
                                isLoading = true,
                                measurements = emptyList(),
                                selectedMeasurement = null,
                                startDate = null,
                                endDate = null,
                                min = null,
                                max = null
                            )
                        )
                    }
                } else {
                    // With no selection, WAIST becomes the default. progressData must contain a
                    // WAIST entry, since first throws otherwise.
                    val selectedMeasurement = currentState?.selectedMeasurement ?: progressData.measurements.first { it.type == MeasurementType.WAIST }.type
                    // Holds at most one row: if HIPS is selected but progressData has no HIPS
                    // entry, this is an empty list.
                    val measurements = progressData.measurements
                        .firstOrNull { it.type == selectedMeasurement }
                        ?.let { listOf(it) }
                        ?: emptyList()
                    // Builds a new state rather than a copy, so fields not listed take their
                    // defaults; each bound keeps its old value unless it is null. After
                    // RefreshAction nulls the bounds, the next emission takes minDate and maxDate.
                    uiState.emit(
                        MeasurementsUiState(
                            selectedDiary = selectedDiary,
                            measurements = measurements,
                            availableMeasurements = progressData.measurements
                                .filter { it.isNotEmpty() }
                                .sortedBy { it.type },
                            isLoading = false,
                            selectedMeasurement = selectedMeasurement,
                            min = currentState?.min ?: progressData.minDate,
                            max = currentState?.max ?: progressData.maxDate,
                            startDate = currentState?.startDate ?: progressData.minDate,
                            endDate = currentState?.endDate ?: progressData.maxDate
                        )
                    )
                }
            }
        }
        onAction(OpenDiaryAction)
    }

    fun onAction(action: MeasurementsAction) {
        when (action) {
            is BackAction -> {
                // openMenu chooses between opening the menu and popping the navigation back stack.
                if (action.openMenu) {
                    menuManager.openMenu()
                } else {
                    composeNavigator.navigateUp()
                }
            }
            is OpenDiaryAction -> {
                reload()
            }
            is RefreshAction -> {
                (uiStateFlow.value as? MeasurementsUiState)?.let {
                    // Clears the selection and bounds so the next progressFlow emission takes
                    // fresh defaults from the refreshed data.
                    uiState.value = it.copy(
                        isLoading = true,
                        measurements = emptyList(),
                        selectedMeasurement = null,
                        startDate = null,
                        endDate = null,
                        min = null,
                        max = null
                    )
                }
                // Runs in viewModelScope, so the refresh is canceled when the view model is
                // cleared.
                viewModelScope.launch {
                    diaryRepository.refreshProgress(
                        diary = selectedDiary,
                        stopIfCanceled = true
                    )
                }
            }
            is DiarySelectedAction -> {
                // Assigned before reload so the load reads the newly chosen diary.
                selectedDiary = action.diary
                reload()
            }
            is TypeSelectedAction -> {
                // Narrows over availableMeasurements, so only non-empty types are offered as rows,
                // and min and max come from the diary's dates for the new type.
                uiState.value?.let { uiState.value = narrow(it.copy(selectedMeasurement = action.type), it.availableMeasurements) }
            }
            is MeasurementDetailsAction -> {
                // The route carries the diary id and the chosen type.
                composeNavigator.navigate("measurement_details/${selectedDiary.diaryId}/${action.type}")
            }
            is GalleryAction -> {
                composeNavigator.navigate("photo_measurements_gallery/${selectedDiary.diaryId}")
            }
            is DebugAction -> {
                composeNavigator.navigate("photo_measurements_debug")
            }
        }
    }

    /**
     * Resets the state to loading, then launches loadMeasurements with the repository and the
     * current diary.
     */
    fun reload() {
        (uiStateFlow.value as? MeasurementsUiState)?.let {
            uiState.value = it.copy(
                isLoading = true,
                measurements = emptyList(),
                selectedMeasurement = null,
                startDate = null,
                endDate = null,
                min = null,
                max = null
            )
        }
        viewModelScope.launch { loadMeasurements(diaryRepository, selectedDiary) }
    }

    /** One row per type (DispatchingCollector kind 0), narrowed to the selected type; the types with values can be chosen. */
    internal fun showMeasurements(measurements: List<MeasurementViewState>) {
        // With no state yet, starts from the given rows marked as not loading.
        val state = uiState.value ?: MeasurementsUiState(measurements, false)
        // Available types drop empty rows, but narrowing runs on the full list, so an empty row of
        // the selected type is still shown.
        uiState.value = narrow(state.copy(isLoading = false, availableMeasurements = measurements.filter { it.isNotEmpty() }), measurements)
    }

    /** The selected type's row, if a type is selected, with the first and last dates of the diary's values of that type. */
    private fun narrow(state: MeasurementsUiState, rows: List<MeasurementViewState>): MeasurementsUiState {
        // With no selected type, every row is kept and min and max stay unchanged.
        val type = state.selectedMeasurement ?: return state.copy(measurements = rows)
        val dates = diaryRepository.dates(selectedDiary, type)
        // minOrNull and maxOrNull give null bounds when the diary has no dates for this type.
        return state.copy(measurements = rows.filter { it.type == type }, min = dates.minOrNull(), max = dates.maxOrNull())
    }
}
