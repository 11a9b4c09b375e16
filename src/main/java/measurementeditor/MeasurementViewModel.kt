/*
 * Loads, shows and edits one body measurement type of one diary, both read from the saved-state
 * route arguments. On creation it asks the repository to refresh, then filters the repository's
 * measurement flow to this diary and type into uiState. Each loaded state is fed on to history,
 * which builds the screen's cells. Add and edit navigate to the value editor's route, and delete
 * runs the backend action on the IO dispatcher before removing the stored row.
 */
package measurementeditor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.measurement.sync.DeleteMeasurementAction
import app.measurement4.MeasurementRepository
import app.navigation2.ComposeNavigator
import app.stats2.ExerciseHistoryViewModel
import app.user.UserManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import measurement.BodyMeasurement
import measurement.BodyMeasurementType
import settings.UnitsSettings

/** The details screen's state: the type and its measurements. */
data class PageLoaded(val type: BodyMeasurementType, val measurements: List<*>)

/** measurement_details/{diaryId}/{type}: one type's latest value, graph and history. */
class MeasurementViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val composeNavigator: ComposeNavigator,
    private val userManager: UserManager2,
    private val repository: MeasurementRepository,
    unitsSettings: UnitsSettings,
) : ViewModel() {
    /**
     * Null until the first filtered list arrives; the screen shows progress while it is.
     */
    val uiState = MutableStateFlow<PageLoaded?>(null)

    /** The header, graph and history cells. */
    val history = ExerciseHistoryViewModel(userManager, unitsSettings)

    /**
     * Read on each use; a missing diaryId argument throws IllegalStateException.
     */
    private val diaryId: String get() = savedStateHandle.get<String>("diaryId") ?: error("Diary id has to be passed")

    /**
     * valueOf throws when the type argument is not an exact BodyMeasurementType name.
     */
    fun getMeasurementType(): BodyMeasurementType = BodyMeasurementType.valueOf(savedStateHandle.get<String>("type") ?: error("Type must be passed"))

    init {
        viewModelScope.launch { repository.refreshMeasurements(userManager.getUserId(), diaryId) }
        viewModelScope.launch {
            // Re-filtered on every emission, so a refresh or a deletion updates the screen without
            // another call.
            repository.measurements.map { list -> list.filter { it.diaryId == diaryId && it.type == getMeasurementType() } }
                .collect { showMeasurements(it) }
        }
        viewModelScope.launch {
            // filterIsInstance drops the initial null, so history only ever receives loaded lists.
            uiState.filterIsInstance<PageLoaded>().collect { history.update(it.measurements as List<BodyMeasurement>) }
        }
    }

    fun onBack() {
        composeNavigator.navigateUp()
    }

    fun onAdd() {
        composeNavigator.navigate("measurement_value/$diaryId/${getMeasurementType()}")
    }

    fun onEdit(measurementId: String) {
        composeNavigator.navigate("measurement_value/$diaryId/${getMeasurementType()}?measurement_id=$measurementId")
    }

    /** Deletes on the backend, then the stored row. */
    fun onDelete(measurementId: String) {
        viewModelScope.launch {
            // The stored row is deleted once for each value the backend action emits, so if it
            // emits nothing the row stays.
            flow { DeleteMeasurementAction(measurementId)(this) }.flowOn(Dispatchers.IO)
                .collect { repository.deleteStored(measurementId) }
        }
    }

    /** DispatchingCollector kind 25. */
    fun showMeasurements(measurements: List<*>) {
        uiState.value = PageLoaded(
            getMeasurementType(),
            measurements,
        )
    }
}
